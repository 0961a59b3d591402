/*
 * Shows one of three fixed guide articles as a scrolling list of views built in code, with a
 * single banner ad placed inside the list. start() passes a zero-based indexType extra; initData
 * turns on immersive mode and calls initViews, which reads that extra, asks createGuideContent for
 * a title and item list, and turns each item into either a text card or a section heading. The ad
 * container is built once before the loop, attached after the third item, and filled by
 * AdsUtils.showBanner only when AppConfig.instance.prefetchEnabled is true. The binding field is
 * assigned in getViewBinding and must be set before initViews touches it.
 */
package com.elrirex.app.ui.activity

import click.ThrottleClickListener
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ixvelia.binding.QuestionDetailBinding
import com.elrirex.app.AppConfig
import com.elrirex.app.R
import com.elrirex.app.base.lzy.LZYBaseActivity
import com.elrirex.app.bean.KSLYQuestionItem
import com.elrirex.app.utils.lzy.AdsUtils
import com.elrirex.app.utils.lzy.ScreenUtils
import statusbar.StatusBarUtils

class KSLYQuestionDetailActivity : LZYBaseActivity<QuestionDetailBinding>() {
    /**
     * Holds the same binding instance handed back to the base class; being lateinit, reading it
     * before getViewBinding runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: QuestionDetailBinding
    override fun getViewBinding(): QuestionDetailBinding {
        binding = QuestionDetailBinding.inflate(layoutInflater)
        return binding
    }

    companion object {
        /**
         * Opens the guide of the strategy tab type: "1" is the first guide (indexType 0), "2" the
         * second, and later types fall to the else branch of createGuideContent.
         */
        fun start(context: Context, type: String) {
            // type.toInt() throws NumberFormatException on non-numeric input, and the subtraction
            // makes "0" become -1, which createGuideContent also sends to its else branch.
            context.startActivity(Intent(context, KSLYQuestionDetailActivity::class.java).putExtra("indexType", type.toInt() - 1))
        }
    }

    /**
     * Created and initialized in initViews; the same instance is used later in that method to show
     * the banner, so init() must come first.
     */
    private lateinit var lzyInitAdsUtils:AdsUtils
    /**
     * Stays 0 when the extra is missing, so a bare launch shows the first guide.
     */
    private var indexType = 0
    override fun initData() {
        setImmersive(true)
        initViews()
    }

    private fun initViews() {

        // 设置状态栏高度
        binding.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        // Back arrow just closes the screen; clicks pass through ThrottleClickListener before
        // finish runs.
        binding.toolbarBack.setOnClickListener(ThrottleClickListener {
            finish()
        })

        // AdsUtils is given the id "1321" and this activity, and init() runs before showBanner is
        // called near the end of this method.
        lzyInitAdsUtils = AdsUtils("1321",this)
        lzyInitAdsUtils.init()
        // Reads the zero-based index written by start(); any value other than 0 or 1 selects the
        // third guide.
        indexType = intent.getIntExtra("indexType",0)
        
        // 根据indexType设置不同的内容
        val (title, content) = createGuideContent(indexType)
        
        // Only the title goes to a fixed view; all body content is added into
        // binding.detailContent in list order below.
        binding.title.text = title
        
        // 广告容器，插入到第三个条目之后
        val adContainer = createAdContainer(this)
        // Items are added in list order, so headings and paragraphs appear exactly as
        // createGuideContent orders them.
        content.forEachIndexed { index, item ->
            if (item.type== 0){
                binding.detailContent.addView(createTextItem(this,item.data))
            } else {
                binding.detailContent.addView(createSectionTitle(this,item.data))
            }
            // 在第三个条目后插入广告
            if (AppConfig.instance.prefetchEnabled&&index == 2) {
                binding.detailContent.addView(adContainer.first)
            }
        }
        // 展示广告
        if (AppConfig.instance.prefetchEnabled){
            // Fills the FrameLayout returned as the second element of the pair, the one nested
            // inside the attached container.
            lzyInitAdsUtils.showBanner(adContainer.second)
        }
    }

    /**
     * Returns the outer ConstraintLayout to insert into the list and the inner FrameLayout that
     * hosts the ad.
     */
    fun createAdContainer(context: Context):Pair<ConstraintLayout,FrameLayout> {
        val constraintLayout = ConstraintLayout(context)
        // 设置ConstraintLayout参数
        val constraintLayoutParams = ViewGroup.MarginLayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // 5dp above and below keeps the ad block apart from the 12dp-margined cards around it.
            topMargin = ScreenUtils.dpToPx(5, context)
            bottomMargin =  ScreenUtils.dpToPx(5, context)
        }
        constraintLayout.layoutParams = constraintLayoutParams
        // 设置背景颜色
        constraintLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // 生成唯一ID
        constraintLayout.id = View.generateViewId()

        // 创建承载广告的FrameLayout
        val frameLayout = FrameLayout(context).apply {
            // ConstraintLayout resolves constraints by child id, so the ad host needs a generated
            // id.
            id = View.generateViewId()

            // 宽度撑满父布局，高度按宽高比计算
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                // 375:375 is 1:1, so the height equals the width; a 1080px-wide screen gives a
                // 1080px-tall ad area.
                dimensionRatio = "375:375" // 设置宽高比
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID // 与父ConstraintLayout顶部对齐
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            this.layoutParams = layoutParams
        }

        // 将FrameLayout添加到ConstraintLayout中
        constraintLayout.addView(frameLayout)
        return Pair(constraintLayout,frameLayout)
    }

    /**
     * Index 0 and 1 pick the first two guides; any other int, negative included, gets the third.
     * In each item, type 0 marks body text and type 1 marks a section heading.
     */
    fun createGuideContent(index: Int): Pair<String, List<KSLYQuestionItem>> {
        return when (index) {
            0 -> Pair(
                "怎么加入众包骑手行列",
                listOf(
                    KSLYQuestionItem(
                        0,
                        "随着互联网的高速发展，越来越多的人开始关注到众包骑手这个新兴职业，众包骑手是指通过网络平台接受订单，为用户提供外卖、快递等配送服务的人员，如何加入众包骑手这个行业呢?本文将为您提供详细的加入步骤和注意事项。"
                    ),
                    KSLYQuestionItem(1, "一、了解众包骑手的基本情况"),
                    KSLYQuestionItem(
                        0,
                        "1、工作内容:众包骑手的主要工作是通过手机APP接收订单，按照商家要求将商品送到指定地点，工作内容包括取餐、送餐、签收等。 " +
                                "2、工作时间:众包骑手的工作时间相对自由，可以根据自己的时间安排接单，早上7点至晚上10点是主要的接单时间段，但也有可能在其他时间段接到订单。 " +
                                "3、收入情况:众包骑手的收入主要由两部分组成:基本工资和提成，基本工资一般在每单5元左右，提成则根据订单金额计算，众包骑手的收入水平与个人的送单速度和订单量有关。"
                    ),
                    KSLYQuestionItem(1, "二、准备加入众包骑手行列"),
                    KSLYQuestionItem(
                        0,
                        "1、准备手机和手机APP:加入众包骑手需要有一部智能手机，并下载相应的外卖或快递配送APP，目前市面上比较知名的APP有美团外卖、饿了么、滴滴出行等 " +
                                "2、注册账号:在APP上注册一个账号，填写个人信息，如姓名、身份证号、手机号等，注册成功后，需要进行实名认证，以确保个人信息的真实性。 " +
                                "3、领取装备:根据所加入的平台，领取相应的骑手装备，如头盔、骑行服、手套等，这些装备可以在平台上购买或者租赁、 " +
                                "4、测试送餐路线:在加入平台之前，可以先在附近的小区或商场进行送餐路线的测试，熟悉周边的环境和交通状况，为正式接单做好准备。"
                    ),
                    KSLYQuestionItem(1, "三、正式加入众包骑手行列"),
                    KSLYQuestionItem(
                        0,
                        "1、报名参加培训:大部分众包骑手平台都会提供一定的培训课程，包括安全知识、平台规则等，建议认真参加培训，以便更好地适应工作。 " +
                                "2、提交资料:在完成培训后，需要提交一些个人信息和证件照片，以便平台审核，审核通过后，就可以开始接单了。 " +
                                "3、开始接单:登录APP,进入接单页面，选择自己方便的时间段进行接单，在接单过程中，要注意遵守交通规则，保证自身和他人的安全。 " +
                                "4、完成订单:按照商家的要求将商品送到指定地点，确保商品完好无损，在送达过程中，如遇到问题，可以及时与商家或平台客服沟通解决。"
                    ),
                    KSLYQuestionItem(1, "四、注意事项"),
                    KSLYQuestionItem(
                        0,
                        "1、遵守交通规则:众包骑手在行驶过程中要遵守交通规则，不得闯红灯、逆行等，要注意行车安全，避免发生交通事故。 " +
                                "2、注意人身安全:在送餐过程中，要尽量避免与陌生人发生冲突，如遇到紧急情况，要及时报警求助。 " +
                                "3、保持良好的服务态度:众包骑手的服务态度直接影响到用户的评价，要保持热情、耐心的服务态度为用户提供优质的服务。 " +
                                "4、注意保护个人隐私:在工作过程中，要注意保护自己的个人信息，避免泄露给不必要的人，要注意防范网络诈骗等风险。"
                    )
                )
            )
            1 -> Pair(
                "如何注册成为外卖骑手",
                listOf(
                    KSLYQuestionItem(1, "一、准备所需材料"),
                    KSLYQuestionItem(
                        0,
                        "1、身份证:用于实名认证，确保信息的真实性。 " +
                                "2、健康证:部分地区或情况下需要，用于证明身体健康状况，可到当地疾控中心办理。 " +
                                "3、银行卡:用于接收骑手收入，需支持银联在线支付。 " +
                                "4、交通工具:拥有合法的电动车、摩托车或自行车(部分地区)，并提供相关证件如牌照号码和照片。 " +
                                "5、智能手机:用于下载并安装美团骑手APP，完成注册和接单。"
                    ),
                    KSLYQuestionItem(1, "二、注册流程"),
                    KSLYQuestionItem(
                        0,
                        "1、下载APP:在手机应用商店搜索“美团骑手”或“美团众包”，下载并安装APP。 " +
                                "2、注册账号:打开APP后，按照提示进行注册，填写姓名、身份证号码、手机号码等基本信息，并完成实名认证。 " +
                                "3、上传资料:根据APP要求，上传身份证照片、健康证(如需)、银行卡信息以及交通工具的相关证件照片。 " +
                                "4、参加面试(部分地区):部分地区可能要求申请者参加面试，面试内容一般包括基本的工作介绍和简单的问答。 " +
                                "5、参加培训:注册信息审核通过后，需要参加美团外卖提供的岗前培训，培训内容包括配送流程、安全注意事项、客户服务技巧等。 " +
                                "6、签署协议:完成培训后，签署相关协议，确定薪资待遇以及各项职责。 " +
                                "7、领取装备:根据需要，领取工作装备如工服、保温箱等。"
                    ),
                    KSLYQuestionItem(1, "三、注意事项"),
                    KSLYQuestionItem(
                        0,
                        "1、注册时请确保提供的信息真实准确，以免影响审核结果。 " +
                                "2、健康证办理需提前规划时间，以免延误注册流程。 " +
                                "3、在注册和使用过程中，如有问题可联系美团客服进行咨询。"
                    ),
                    KSLYQuestionItem(1, "四、开始接单"),
                    KSLYQuestionItem(
                        0,
                        "1、完成以上所有步骤后，即可开始接单配送。在配送过程中，请严格遵守交通法规，确保自身和他人的安全。 " +
                                "2、礼貌待人，及时与客户沟通，处理好各种突发情况，提升客户满意度。"
                    )
                )
            )
            else -> Pair(
                "新手跑众包：避坑指南",
                listOf(
                    KSLYQuestionItem(
                        0, "众包已经是现在流行的兼职模式，尤其是无论是在学校还是在工作中，都有人利用闲暇时间去跑众包。但是跑众包也有一些坑，这些坑可能让新手陷入困境。作为新手，了解一些基本的技巧是非常重要的，所以今天我们来聊聊新手众包应该要避免哪些坑。"
                    ),
                    KSLYQuestionItem(1, "一、选对众包平台"),
                    KSLYQuestionItem(
                        0, "首先，新手在跑众包之前应该要选择好适合自己的众包平台。不同的众包平台所提供的任务和收益有所不同，选择错误的众包平台可能会导致任务的质量不佳，收益低，甚至会受骗，因此，在选择平台的时候应该多方面考虑，找可靠的平台。"
                    ),
                    KSLYQuestionItem(1, "二、合理分配时间"),
                    KSLYQuestionItem(
                        0, "新手跑众包时，往往会被任务的高报酬所吸引而无法控制时间，导致时间分配不合理，出现紧急情况时无法及时处理。因此新手需要在接受任务之前制定明确的时间安排，合理分配时间。"
                    ),
                    KSLYQuestionItem(1, "三、提前熟悉路线"),
                    KSLYQuestionItem(
                        0, "大家一定要对你周边的小区路线和商家的大致路线和方向一定要有了解。如果对该区域不了解，你很多的时间就会浪费在找小区楼号和找商家地方。只要你知道地方那些顺路单你就疯狂的去抢就可以了，因为你熟悉线路后你心里就大概预估到起点与终点需要多长时间。"
                    ),
                    KSLYQuestionItem(1, "四、学会蹲守商家"),
                    KSLYQuestionItem(
                        0, "新手要根据自己的能力来定，不要贪多，也不要贪快。效率和安全很重要。有些时候你接不着单，你就守在附近商家比较多的地方，稍微等待一下，只要能给你派一单你就不要挑，把它直接接了，去往商家的路途中，平台还会继续给你派单。"
                    ),
                    KSLYQuestionItem(1, "五、警惕被钓鱼"),
                    KSLYQuestionItem(
                        0, "新手在接受任务之前要警惕诈骗行为。一些不法分子会假冒其他用户的身份，利用虚假信息、虚假任务等方式进行欺骗获利，甚至可能会危害到新手的账户安全。所以，新手要认真核实任务的来源和身份信息。"
                    ),
                    KSLYQuestionItem(1, "六、了解任务要求"),
                    KSLYQuestionItem(
                        0, "新手在接受任务之前应该要充分了解任务的要求和难度，避免在接到任务后无法完成的尴尬。如果新手对任务的性质和要求不够了解，很容易发生接错任务或无法完成任务的情况，这样不仅浪费时间和精力，还可能会被扣除信用分。"
                    ),
                    KSLYQuestionItem(1, "七、不要提前点送达"),
                    KSLYQuestionItem(
                        0, "当骑手到达用户处，点击送达时，一定要确定自己是在用户地址300米范围内，提前点送达会扣50元，没送到用户手里，点送达也要扣钱。"
                    ),
                    KSLYQuestionItem(1, "八、休息时注意页面状态"),
                    KSLYQuestionItem(
                        0, "骑手不能拒单，所以要下线（即点线下）时再休息。要接单时再上线（点线上），否则会一直接单，如果一定时间没有接则会自动取消订单，产生罚单。"
                    ),
                    KSLYQuestionItem(1, "九、注意取餐位置异常"),
                    KSLYQuestionItem(
                        0, "取餐位置异常也容易产生罚单，需要申诉并且提供证据，跟客服打电话，申诉成功后才能取消罚单。"
                    )
                )
            )
        }
    }
    /**
     * Builds a vertical LinearLayout holding the heading text over a 5dp yellow bar.
     */
    fun createSectionTitle(context: Context, title: String): LinearLayout {
        // 创建标题布局
        val titleLayout = LinearLayout(context).apply {
            // Vertical so the bar sits below the text rather than beside it.
            orientation = LinearLayout.VERTICAL
            // WRAP_CONTENT width makes the layout as wide as its text, which sets how far the
            // MATCH_PARENT bar below can stretch.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ScreenUtils.dpToPx(12, context)
            }
        }

        // 创建标题文本
        val titleText = TextView(context).apply {
            text = title
            // The float setter takes sp, so this is 14sp, larger than the 12sp body text.
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.black))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // 创建标题下方的黄色横条
        val indicator = View(context).apply {
            // MATCH_PARENT inside a wrap-width parent stretches the bar to the heading text width,
            // so a short heading gets a short bar.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(5, context)
            )
            // The drawable supplies both the yellow color and the rounded ends.
            background = ContextCompat.getDrawable(context, R.drawable.bg_color_yellow_radius_500)
        }

        // Add order sets stacking: text first, then the bar beneath it.
        titleLayout.addView(titleText)
        titleLayout.addView(indicator)
        return titleLayout
    }
    /**
     * Builds a full-width white card for one paragraph, 12dp below the previous view.
     */
    fun createTextItem(context: Context, text: String): TextView {
        return TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = ScreenUtils.dpToPx(12, context)
            }
            // 12dp padding on all four sides keeps the text off the card's rounded edges.
            setPadding(ScreenUtils.dpToPx(12, context)
                , ScreenUtils.dpToPx(12, context)
                , ScreenUtils.dpToPx(12, context)
                , ScreenUtils.dpToPx(12, context))
            // setText is called explicitly because inside apply the name text resolves to this
            // function's parameter, not the TextView property.
            setText(text)
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.default_gray))
            // The rounded white background is what makes the gray text read as a card against the
            // list.
            background = ContextCompat.getDrawable(context, R.drawable.bg_radius_12_white)
        }
    }
}
