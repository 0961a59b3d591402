/*
 * Requests one feed ad through the GroMore mediation layer of TTAdSdk, keeps it in singleton state
 * and renders it into a caller's container. Call init first, because the load methods read the
 * lateinit context and listener. After that, call one of the initPreloading overloads, poll
 * isReady, and then call showAd. Load results go to AdLoadListener. AdEventReporter gets code 2
 * when a request is issued, 3 when an ad fills, 0 on each show and 1 on the first click of a show.
 * The show and click counters share state across calls so that only one click is reported per
 * show.
 */
package com.kwad.sdk.api.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.StyleParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.google.android.gms.ads.formats.NativeAdOptions
import com.elrirex.app.AppConfig
import com.elrirex.app.utils.device.AdEventReporter
import com.elrirex.app.utils.dj.DeviceTagUtils
import com.elrirex.app.utils.lzy.ScreenUtils
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption

@SuppressLint("StaticFieldLeak")
object GMFeedSimpleAdTwo2Utils {
    /**
     * Set only by init. Both initPreloading overloads pass it to createAdNative, so a request made
     * before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext : Context
    /**
     * Holds the most recent ad. A non-empty load replaces it, while errors and empty loads leave
     * it as it was, and nothing in this object clears it. isReady and showAd both read it.
     */
    var mTTFeedAd : TTFeedAd? = null
    /**
     * The load callbacks read this property at the moment they fire. A listener passed to a later
     * init call therefore also receives results of requests that are already in flight.
     */
    lateinit var mListener : AdLoadListener
    var mIsLoadAndShow = false
    /**
     * Read from AppConfig once, when the object is first accessed. It is the code id of every
     * request and the ad unit field of every report.
     */
    private var mAdUnitId : String = AppConfig.FEED_AD_UNIT_ID

    /**
     * The platform name, slot id and ecpm are filled in by onAdShow and reused by the click
     * report. Before the first show, or when a show has no ecpm data, they are empty strings.
     */
    var adNetworkPlatformName : String = ""
    var adNetworkRitId : String = ""
    /**
     * showNum grows on each showAd call that has an ad, and clickNum is set equal to it on the
     * first reported click. Example: after the first show, showNum=1 and clickNum=0, so a click
     * reports and sets clickNum=1. A second click sees 1==1 and sends nothing until the next show.
     */
    var showNum = 0
    var clickNum = 0
    var preEcpm : String = ""

    /**
     * 设置加载信息
     * @param context 上下文
     * @param listener 状态回调
     */
    fun init(context : Context, listener : AdLoadListener) {
        // Both fields are overwritten on every call, and no check prevents a second init.
        this.mListener = listener
        this.mContext = context
    }

    /**
     * Returns without any listener callback or report when prefetch is off or the device tag is
     * set, so a caller waiting on AdLoadListener hears nothing in those cases.
     */
    fun initPreloading(scenarioId: String) {
        if (!AppConfig.instance.prefetchEnabled) return
        if (DeviceTagUtils.getIsShTag()) return
        // These option objects are built with builder defaults and travel to the other mediated
        // networks only through the extra-object keys below.
        val nativeAdOptions = NativeAdOptions.Builder().build()
        val baiduRequestParameters = RequestParameters.Builder().build()
        val baiduStyleParams = StyleParams.Builder().build()
        val gdtVideoOption = VideoOption.Builder().build()
        //sdk下载APP二次确认对话框
        val gdtDownAPPConfirmPolicy = DownAPPConfirmPolicy.NOConfirm
        // The slot asks for one ad. The accepted image width is the screen width in pixels minus
        // 90, so a 1080 px screen gives 990, and the height comes from dp2px of 0.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(UISimpleUtils.getScreenWidthInPx(mContext) - 90,
                    UISimpleUtils.dp2px(mContext, 0f))
                .setAdCount(1)
                .setUserID("1234")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangle media_extra")
                        .setExtraObject("gdt", "gdt custom data")
                        .setExtraObject("ks", "ks custom data")
                        .setExtraObject("gromoreExtra", "gromore serverside verify extra data")
                        .setExtraObject("key_admob_native_options", nativeAdOptions)
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)
                        .setExtraObject("key_baidu_request_parameters", baiduRequestParameters)
                        .setExtraObject("key_baidu_native_smart_opt_style_params", baiduStyleParams)
                        .setExtraObject("key_gdt_min_video_duration", 1000)
                        .setExtraObject("key_gdt_max_video_duration", 2000)
                        .setExtraObject("key_gdt_video_option", gdtVideoOption)
                        .setExtraObject("key_gdt_down_app_config_policy", gdtDownAPPConfirmPolicy)
                        .setMuted(true)
                        //广告音量
                        .setVolume(0.7f)
                        .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setScenarioId("scenarioid")
                        .setSplashShakeButton(true)
                        .setSplashPreLoad(true)
                        //激励名称
                        .setRewardName("rewardname")
                        //激励数量
                        .setRewardAmount(500)
                        .setScenarioId(scenarioId)
                        .setAllowShowCloseBtn(true)
                        .build()
                )
                .build()
        //请求广告
        ttAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            // On failure mTTFeedAd is left untouched, so a previously loaded ad can still be
            // shown.
            override fun onError(code: Int, message: String) {
                Log.i("ad_log", "onError code = $code msg = $message")
                mListener.onError()
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                Log.i("ad_log", "onFeedAdLoad list.size = " + ads?.size)
                // A null list fires no callback at all. An empty list calls onError, while
                // mTTFeedAd keeps the previous ad or null.
                if (ads != null) {
                    if (ads.size > 0) {
                        // Only the first ad of the list is kept.
                        mTTFeedAd = ads[0]
                        if (mTTFeedAd != null) {
                            PrintUtil.printLoadInfo(mTTFeedAd!!.mediationManager)
                        }
                        // The listener is notified before the fill report is sent.
                        mListener.onSuccess()
                        AdEventReporter.report(3, "GroMore", "", mAdUnitId, "nat", "", "iapp", "0", "0")
                    } else {
                        mListener.onError()
                    }
                }
            }
        })
        // This runs right after loadFeedAd returns, before any callback. The request report is
        // therefore sent even for loads that later fail.
        AdEventReporter.report(2, "GroMore", "", mAdUnitId, "nat", "", "iapp", "0", "0")
    }

    /**
     * Matches the other overload, except that the accepted width is adWidth converted by
     * ScreenUtils.dpToPx and the height is passed as 0.
     */
    fun initPreloading(scenarioId: String, adWidth: Int) {
        if (!AppConfig.instance.prefetchEnabled) return
        if (DeviceTagUtils.getIsShTag()) return
        val nativeAdOptions = NativeAdOptions.Builder().build()
        val baiduRequestParameters = RequestParameters.Builder().build()
        val baiduStyleParams = StyleParams.Builder().build()
        val gdtVideoOption = VideoOption.Builder().build()
        //sdk下载APP二次确认对话框
        val gdtDownAPPConfirmPolicy = DownAPPConfirmPolicy.NOConfirm
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdUnitId)
            .setImageAcceptedSize(ScreenUtils.dpToPx(adWidth, mContext),
                0)
            .setAdCount(1)
            .setUserID("1234")
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("pangle", "pangle media_extra")
                    .setExtraObject("gdt", "gdt custom data")
                    .setExtraObject("ks", "ks custom data")
                    .setExtraObject("gromoreExtra", "gromore serverside verify extra data")
                    .setExtraObject("key_admob_native_options", nativeAdOptions)
                    .setExtraObject("key_baidu_cache_video_only_wifi", true)
                    .setExtraObject("key_baidu_request_parameters", baiduRequestParameters)
                    .setExtraObject("key_baidu_native_smart_opt_style_params", baiduStyleParams)
                    .setExtraObject("key_gdt_min_video_duration", 1000)
                    .setExtraObject("key_gdt_max_video_duration", 2000)
                    .setExtraObject("key_gdt_video_option", gdtVideoOption)
                    .setExtraObject("key_gdt_down_app_config_policy", gdtDownAPPConfirmPolicy)
                    .setMuted(true)
                    //广告音量
                    .setVolume(0.7f)
                    .setUseSurfaceView(true)
                    .setBidNotify(true)
                    .setScenarioId("scenarioid")
                    .setSplashShakeButton(true)
                    .setSplashPreLoad(true)
                    //激励名称
                    .setRewardName("rewardname")
                    //激励数量
                    .setRewardAmount(500)
                    .setScenarioId(scenarioId)
                    .setAllowShowCloseBtn(true)
                    .build()
            )
            .build()
        //请求广告
        ttAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i("ad_log", "onError code = $code msg = $message")
                mListener.onError()
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                Log.i("ad_log", "onFeedAdLoad list.size = " + ads?.size)
                // As in the other overload, a null list fires no callback and an empty list calls
                // onError.
                if (ads != null) {
                    if (ads.size > 0) {
                        mTTFeedAd = ads[0]
                        if (mTTFeedAd != null) {
                            PrintUtil.printLoadInfo(mTTFeedAd!!.mediationManager)
                        }
                        mListener.onSuccess()
                        AdEventReporter.report(3, "GroMore", "", mAdUnitId, "nat", "", "iapp", "0", "0")
                    } else {
                        mListener.onError()
                    }
                }
            }
        })
        // Sent right after the request is issued, whatever the load outcome.
        AdEventReporter.report(2, "GroMore", "", mAdUnitId, "nat", "", "iapp", "0", "0")

    }

    /**
     * Returns true only when an ad is held and its mediation manager reports ready. Before any
     * successful load it returns false.
     */
    fun isReady() : Boolean {
        if (mTTFeedAd != null && mTTFeedAd!!.mediationManager != null && mTTFeedAd!!.mediationManager.isReady) {
            return true
        }
        return false
    }

    /**
     * 建议加载成功后再调用展示
     * @param flContent ViewGroup 父级控件，广告展示的容器
     * @param activity Activity
     */
    fun showAd(flContent : ViewGroup, activity: Activity) {
        // Without an ad, the call returns after logging, and the container and counters stay
        // unchanged.
        if (mTTFeedAd == null) {
            Log.i("ad_log", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // The counter grows before the readiness check, so a call that never renders still re-arms
        // the click report.
        showNum += 1
        mTTFeedAd?.let {
            // The container is cleared first and stays empty until onRenderSuccess adds the view.
            // If the ad is not ready, it is left empty.
            flContent.removeAllViews()
            Log.i("ad_log", "button text " + it.buttonText)
            Log.i("ad_log", "isReady = " + it.mediationManager.isReady)
            Log.i("ad_log", "isExpress = " + it.mediationManager.isExpress)
            // Rendering starts only for a ready ad, and nothing is reported back when it is not
            // ready.
            if (it.mediationManager.isReady) {
                // Each showAd call sets a new render listener on the same ad object, and that
                // listener captures this call's container and activity.
                it.setExpressRenderListener(object: MediationExpressRenderListener {
                    override fun onAdClick() {
                        Log.i("ad_log", "onAdClick")
                        // 每次展示只上报一次点击
                        if (showNum != clickNum) {
                            AdEventReporter.report(1, adNetworkPlatformName, adNetworkRitId, mAdUnitId, "nat", preEcpm, "iapp", "0", "0")
                            clickNum = showNum
                        }
                    }

                    override fun onAdShow() {
                        Log.i("ad_log", "onAdShow")
                        // 获取mediaExtra
                        Log.i("ad_log", "ad mediaExtraInfo " + it.getMediaExtraInfo())

                        // The values are reset so that data from a previous show never reaches
                        // this show's report or a later click report.
                        adNetworkPlatformName = ""
                        adNetworkRitId = ""
                        preEcpm = ""
                        val adManager = it.getMediationManager()
                        if (adManager != null) {

                            // If no show ecpm is available, the reports send empty values.
                            if (adManager.getShowEcpm() != null) {
                                // All three values come from the same getShowEcpm result. Without
                                // it they stay empty.
                                adNetworkPlatformName = adManager.getShowEcpm().getSdkName()
                                adNetworkRitId = adManager.getShowEcpm().getSlotId()
                                preEcpm = adManager.getShowEcpm().getEcpm()
                                Log.i("ad_log", "InterstitialFullActivity onAdShow  ecpm:" + adManager.getShowEcpm().getEcpm() + "  sdkName:" + adManager.getShowEcpm().getSdkName() + "   slotId:" + adManager.getShowEcpm().getSlotId())
                            }
                        }

                        // Code 0 is sent on every show, with empty strings if this show has no
                        // ecpm data.
                        AdEventReporter.report(0, adNetworkPlatformName, adNetworkRitId, mAdUnitId, "nat", preEcpm, "iapp", "0", "0")
                    }

                    // A render failure is only logged: the container stays empty and no listener
                    // is told.
                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        Log.i("ad_log", "onRenderFail")
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                        Log.i("ad_log", "onRenderSuccess")
                        // 获取dsp返回的广告view设置到布局中
                        // 在模版渲染成功回调中设置dislike事件
                        it.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                            override fun onCancel() {
                                Log.i("ad_log", "express dislike 点击了取消")
                            }

                            override fun onSelected(index: Int, option: String?, enforce: Boolean) {
                                Log.i("ad_log", "express 点击 $option")
                                // 用户选择不喜欢原因后，移除广告展示
                                flContent.removeAllViews()
                            }

                            override fun onShow() {
                                Log.i("ad_log", "express dislike 点击show")
                            }
                        })
                        // A View can have only one parent, and addView throws
                        // IllegalStateException for a child that already has one. The view is
                        // therefore detached from any earlier container first.
                        val adView = it.getAdView()
                        if (adView != null) {
                            if (adView.parent != null) {
                                (adView.parent as ViewGroup).removeView(adView)
                            }
                            flContent.addView(adView)
                        }
                    }
                })
                // Results arrive through the listener set above, which is why it has to be
                // attached before this call.
                it.render()
            }
        }
    }

    /**
     * onSuccess follows a non-empty load, and onError follows an SDK error or an empty list. A
     * null list, or a request skipped by the early returns, calls neither.
     */
    interface AdLoadListener {
        fun onSuccess()

        fun onError()
    }
}
