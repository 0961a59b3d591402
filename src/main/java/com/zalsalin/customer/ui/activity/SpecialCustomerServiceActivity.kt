/*
 * Builds a customer service screen with links to the issue list and to the detail screen, a refund
 * dialog, and contact details loaded from a common config. onCreate wires the buttons and then
 * calls loadContactInfo, which turns the config entries for the phone and the email into clickable
 * spans. showAdviseDialog inflates a dialog that cannot be cancelled, fills its notice from
 * colored segments and starts a RefundCountDownTimer. The timer keeps both dialog buttons disabled
 * for five seconds, and dismissing the dialog cancels it. The nested spans dial the number or copy
 * the email when tapped.
 */
package com.zalsalin.customer.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.zalsalin.customer.R
import com.elrirex.elwmdcb.bean.dj.KSLYCommonConfigBean

import common.ActivityStarter
import common.CustomerRepository

class SpecialCustomerServiceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_customer_service)
        ImmersionBar.with(this)
            .IIz0zslb()
            .ZboIZbB1Zo5()
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.to_record_center).setOnClickListener {
            CustomerServiceCenterActivity.launch(this)
        }
        findViewById<TextView>(R.id.advise_adv).setOnClickListener {
            showAdviseDialog(this)
        }
        findViewById<TextView>(R.id.advise_app).setOnClickListener {
            // This passes type 1, while the dialog's second button opens the same screen with type
            // 0.
            val intent = Intent(this, CustomerDetailActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
        loadContactInfo()
    }

    /**
     * 用于显示退款选择弹窗的函数
     * 弹窗包含两个按钮，5秒倒计时内每秒更新一次第一个按钮文字显示剩余时间
     */
    fun showAdviseDialog(context: Context) {
        // 弹窗布局
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_advise_adv, null)
        // Because the dialog is not cancelable, Back and outside taps do not close it, so only the
        // two buttons dismiss it, and the timer keeps them disabled at first.
        val alertDialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)
            .create()
        val button1 = dialogView.findViewById<TextView>(R.id.button_1)
        val button2 = dialogView.findViewById<TextView>(R.id.button_2)
        val tips = dialogView.findViewById<TextView>(R.id.dialog_tips)

        // The layout's original label is captured here so the timer can append the seconds to it
        // and restore it later.
        val btn1Text = button1.text.toString()
        val timer = RefundCountDownTimer(button1, btn1Text, button2)

        // 设置按钮点击事件
        button1.setOnClickListener {
            // The click handlers use the activity itself rather than the context parameter.
            CourseBackActivity.launch(this)
            alertDialog.dismiss()
        }
        button2.setOnClickListener {
            val intent = Intent(this, CustomerDetailActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
            alertDialog.dismiss()
        }

        val colorGray = Color.parseColor("#666666")
        val colorOrange = Color.parseColor("#FA8322")

        // 构建 Span 字符串
        val spannable = SpannableStringBuilder()
        // 第一段 - 灰色
        spannable.append("尊敬的用户您好：\n应用内广告均来自于各大公司广告推送，")
        spannable.setSpan(ForegroundColorSpan(colorGray), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 第二段 - 橙色
        val orangeStart = spannable.length
        spannable.append("我司无收费业务")
        spannable.setSpan(ForegroundColorSpan(colorOrange), orangeStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 第三段 - 灰色
        val thirdStart = spannable.length
        spannable.append("。")
        spannable.setSpan(ForegroundColorSpan(colorGray), thirdStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The spans are INCLUSIVE_EXCLUSIVE, so text appended at a span's end is not covered by
        // it, and these line breaks carry no color.
        spannable.append("\n\n")

        // 添加换行

        // 第四段 - 灰色
        val fourthStart = spannable.length
        spannable.append("如有订单疑问或退款需求，可在对应广告页或支付宝/微信")
        spannable.setSpan(ForegroundColorSpan(colorGray), fourthStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 第五段 - 橙色
        val fifthStart = spannable.length
        spannable.append("账单详情页")
        spannable.setSpan(ForegroundColorSpan(colorOrange), fifthStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 第六段 - 灰色
        val sixthStart = spannable.length
        spannable.append("找到商家联系方式，")
        spannable.setSpan(ForegroundColorSpan(colorGray), sixthStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 第七段 - 橙色
        val seventhStart = spannable.length
        spannable.append("直接向商家要求退款")
        spannable.setSpan(ForegroundColorSpan(colorOrange), seventhStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.append("\n\n")

        // 添加换行

        // 第八段 - 灰色
        val eighthStart = spannable.length
        spannable.append("如需协助，请")
        spannable.setSpan(ForegroundColorSpan(colorGray), eighthStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 第九段 - 橙色
        val ninthStart = spannable.length
        spannable.append("上传订单截图")
        spannable.setSpan(ForegroundColorSpan(colorOrange), ninthStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 第十段 - 灰色
        val tenthStart = spannable.length
        spannable.append("，方便我们联系商家为您解决!感谢您的支持与理解!")
        spannable.setSpan(ForegroundColorSpan(colorGray), tenthStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The builder is copied into an immutable SpannedString before it is shown.
        tips.text = SpannedString(spannable)
        // 监听弹窗关闭时停止倒计时
        alertDialog.setOnDismissListener { timer.cancel() }

        // 显示弹窗
        alertDialog.show()

        // 开始倒计时
        timer.start()
        /** 设置弹窗的背景 */
        val window = alertDialog.window
        // The window is sized only after show(); the null check guards the case where no window is
        // attached.
        if (window != null) {
            // 设置透明背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is multiplied by the screen density, so at a density of 2.0, 320 × 2.0
            // gives 640 px, and the height wraps the content.
            val width = (320 * context.resources.displayMetrics.density).toInt()  // 320dp to pixels
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    fun loadContactInfo() {
        CustomerRepository.instance.getCommonConfig(object : CustomerRepository.Callback {
            override fun onSuccess(result: Any) {
                result.let {
                    // The result must be an ArrayList of KSLYCommonConfigBean. Only the phone and
                    // email keys are used. If a key repeats, the later item overwrites the view.
                    if ((it as ArrayList<KSLYCommonConfigBean>).size > 0) {
                        it.forEach { item ->
                            if (item.configKey == "vip_service_phone") {
                                // 定义字符串
                                val phone = item.configValue ?: ""
                                val spannableString = SpannableString("客服电话：$phone")
                                // 设置点击事件
                                val start = spannableString.length - phone.length
                                val end = spannableString.length
                                spannableString.setSpan(DialPhoneSpan(phone), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                val telNumber = findViewById<TextView>(R.id.custom_phone)
                                telNumber.text = spannableString
                                // LinkMovementMethod is needed for the ClickableSpan to receive
                                // taps; without it, the text would render but not react.
                                telNumber.movementMethod = LinkMovementMethod.getInstance()
                            } else if (item.configKey == "vip_service_email") {
                                val email = item.configValue ?: ""
                                val spannable = SpannableString("客服邮箱：${email}    复制")
                                // 定义点击区域 "复制" 字样
                                val start = spannable.indexOf("复制")
                                // Only the trailing copy label is clickable, not the email text
                                // before it.
                                val end = start + "复制".length
                                spannable.setSpan(CopyEmailSpan(email), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                val textView = findViewById<TextView>(R.id.custom_email)
                                textView.text = spannable
                                textView.movementMethod = LinkMovementMethod.getInstance()
                            }

                        }

                    }
                }
            }

            override fun onFailure() {

            }
        })
    }

    companion object {
        fun launch(context: Context) {
            // Starts this screen through ActivityStarter, passing false and null as its further
            // arguments.
            ActivityStarter.start(context, SpecialCustomerServiceActivity::class.java, false, null)
        }
    }

    /**
     * On tap, puts the email on the clipboard under the label "email" and shows a short
     * confirmation toast.
     */
    class CopyEmailSpan(private val email: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val clipboard = widget.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("email", email)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(widget.context, "已复制邮箱", Toast.LENGTH_SHORT).show()
        }

        /**
         * Link styling is fixed to blue and underlined instead of taking the theme's link color.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.BLUE
            ds.isUnderlineText = true
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * no call permission is involved.
     */
    class DialPhoneSpan(private val phone: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
            }
            widget.context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.BLUE
            ds.isUnderlineText = true
        }
    }

    // 自定义 CountDownTimer
    class RefundCountDownTimer(
        private val button1: TextView?,
        private val btn1Text: String,
        private val button2: TextView?
    ) :
        CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 1 is added: 4999 ms gives 4 + 1 = 5, and 999 ms
            // gives 0 + 1 = 1, so the label never shows 0.
            val timeRemaining = millisUntilFinished / 1000 + 1  // 剩余秒数

            // 更新第一个按钮的文字，显示剩余时间
            button1!!.text = "$btn1Text (${timeRemaining}s)"
            // Both buttons are disabled again on every tick and stay disabled until onFinish.
            button1.isEnabled = false  // 禁用按钮点击
            button2!!.isEnabled = false
        }

        /**
         * The restored btn1Text is replaced right afterwards, so once the countdown ends, the
         * button shows the fixed label and the blue background rather than the layout's text.
         */
        override fun onFinish() {
            // 倒计时结束，恢复按钮点击
            button1!!.text = btn1Text
            button1.isEnabled = true
            button2!!.isEnabled = true

            // 清除剩余时间显示
            button1.text = "快速退款"
            button1.setBackgroundResource(R.drawable.bg_customer_blue)
        }
    }
}
