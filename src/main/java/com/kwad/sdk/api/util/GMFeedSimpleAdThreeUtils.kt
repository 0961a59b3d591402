/*
 * Loads one native feed ad through TTAdNative, keeps it in a process-wide singleton and renders it
 * into a container the caller passes in. init must run first to supply the Context and the
 * AdLoadListener. Either initPreloading overload then builds an AdSlot, stores the first returned
 * ad in mTTFeedAd, notifies the listener and tells AdEventReporter about the request and the fill.
 * showAd renders the stored ad and attaches its view on render success. Show and click reports
 * carry the network, slot and ecpm captured in onAdShow, and showNum and clickNum limit click
 * reports to one per showAd call.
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

/**
 * The annotation only silences the lint warning about a Context held in a static field. Whatever
 * Context init receives stays referenced by this object until init is called again.
 */
@SuppressLint("StaticFieldLeak")
object GMFeedSimpleAdThreeUtils {
    /**
     * This is lateinit, so calling either initPreloading overload before init throws
     * UninitializedPropertyAccessException when createAdNative reads it.
     */
    private lateinit var mContext: Context
    /**
     * Nothing in this object reads or writes this flag.
     */
    var mIsLoadAndShow = false
    /**
     * Holds at most one ad, the first of the latest non-empty load result. It is replaced on each
     * successful load and never cleared here.
     */
    var mTTFeedAd: TTFeedAd? = null
    /**
     * This is read once, when the object is first touched; later changes to AppConfig.FEED_AD_UNIT_ID
     * are not picked up.
     */
    private var mAdUnitId = AppConfig.FEED_AD_UNIT_ID

    /**
     * These three hold the values from the most recent onAdShow (empty when its showEcpm was null),
     * and every show and click report sends them.
     */
    var adNetworkPlatformName: String = ""

    var adNetworkRitId: String = ""

    var preEcpm: String = ""

    /**
     * Incremented on every showAd call that finds a stored ad, even when that ad is not ready and
     * nothing renders.
     */
    var showNum: Int = 0
    /**
     * Set equal to showNum after a click is reported, so the two differ only while the current
     * showAd call has no reported click.
     */
    var clickNum: Int = 0

    /**
     * Like mContext, this must be set through init before any load result arrives, or the
     * callbacks throw on access.
     */
    lateinit var mListener: AdLoadListener

    /**
     * onSuccess fires only after a non-empty result has been stored in mTTFeedAd. onError fires on
     * an SDK error or an empty list. A null list fires neither.
     */
    interface AdLoadListener {
        fun onSuccess();
        fun onError();
    }

    /**
     * Replaces both the Context and the listener, so a later init redirects the callbacks of loads
     * that are still pending.
     */
    fun init(context: Context,listener: AdLoadListener){
        mListener = listener
        mContext = context
    }

    /**
     * Returns before building a request, reporting or calling the listener when prefetching is
     * disabled in AppConfig or DeviceTagUtils.getIsShTag() is true. A caller waiting on
     * AdLoadListener then gets no callback.
     */
    fun initPreloading(scenarioId: String) {
        if (!AppConfig.instance.prefetchEnabled) return
        if (DeviceTagUtils.getIsShTag()) return
        //创建广告请求参数AdSlot
        val admobNativeOptions = NativeAdOptions.Builder().build()
        val baiduRequestParam = RequestParameters.Builder().build()
        val baiduStyleParam = StyleParams.Builder().build()
        val gdtVideoOption = VideoOption.Builder().build()
        val gdtDownAPPConfirmPolicy = DownAPPConfirmPolicy.NOConfirm
        // The native loader is created with the Context stored by init, which is why init has to
        // come first.
        val openAdNative = TTAdSdk.getAdManager().createAdNative(mContext)

        openAdNative.loadFeedAd(
            AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(UISimpleUtils.getScreenWidthInPx(mContext) - 90,UISimpleUtils.dp2px(mContext, 0f))
                .setAdCount(1)
                .setUserID("1234")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangle media_extra")
                        .setExtraObject("gdt", "gdt custom data")
                        .setExtraObject("ks", "ks custom data")
                        .setExtraObject(
                            "gromoreExtra",
                            "gromore serverside verify extra data"
                        )
                        .setExtraObject(
                            "key_admob_native_options",
                            admobNativeOptions
                        )
                        .setExtraObject(
                            "key_baidu_cache_video_only_wifi",
                            true
                        )
                        .setExtraObject(
                            "key_baidu_request_parameters",
                            baiduRequestParam
                        )
                        .setExtraObject(
                            "key_baidu_native_smart_opt_style_params",
                            baiduStyleParam
                        )
                        .setExtraObject(
                            "key_gdt_min_video_duration",
                            1000
                        )
                        .setExtraObject(
                            "key_gdt_max_video_duration",
                            2000
                        )
                        .setExtraObject(
                            "key_gdt_video_option",
                            gdtVideoOption
                        )
                        .setExtraObject(
                            "key_gdt_down_app_config_policy",
                            gdtDownAPPConfirmPolicy
                        )
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setScenarioId("scenarioid") //场景ID
                        .setSplashShakeButton(true) //是否支持开屏扭一扭(可选)
                        .setSplashPreLoad(true) //开屏预加载(可选）
                        .setRewardName("rewardname") //奖励名称
                        .setRewardAmount(500)
                        .setScenarioId(scenarioId) //场景ID
                        .setAllowShowCloseBtn(true)
                        .build()
                ).build(),
            object : TTAdNative.FeedAdListener{
                // Load failures only log and forward to the listener. Any previously stored ad
                // stays in mTTFeedAd and can still be shown.
                override fun onError(code: Int, message: String?) {
                    Log.i("ad_log", "onError code = $code msg = $message")
                    mListener.onError()
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    Log.i("ad_log", "onFeedAdLoad list.size = ${ads?.size}")

                    // When the SDK passes null, this block is skipped entirely, so no listener
                    // method runs and no report is sent.
                    ads?.let {
                        // An empty list (no fill) leaves the previously loaded ad in place and calls
                        // onError.
                        if (ads.size > 0) {
                            // Only one ad is requested through setAdCount(1), and only index 0 is
                            // kept. Any extra entries would be dropped.
                            mTTFeedAd = ads.get(0)
                            mTTFeedAd?.let { ad -> PrintUtil.printLoadInfo(ad.mediationManager) }
                            mListener.onSuccess()
                            // Sent only on a stored fill, after the listener has already been
                            // notified, with event code 3 and no network or ecpm values.
                            AdEventReporter.report(3,"GroMore","",mAdUnitId,"nat","","iapp","0","0")
                        } else {
                            mListener.onError()
                        }
                    }
                }

            }
        )

        // Runs as soon as loadFeedAd returns, whatever the outcome of the load, so every request
        // that passes the guards sends event code 2 exactly once.
        AdEventReporter.report(2,"GroMore","",mAdUnitId,"nat","","iapp","0","0")
    }

    /**
     * True only when an ad is stored, its mediationManager is non-null and that manager reports
     * isReady. Otherwise false.
     */
    fun isReady(): Boolean {
        mTTFeedAd?.let {
            if (it.mediationManager != null && it.mediationManager.isReady) {
                return true
            }
        }
        return false
    }

    /**
     * With no stored ad, only a log line is written. Otherwise the container is emptied first, so
     * it is left blank when the ad is not ready.
     */
    fun showAd(flContent: ViewGroup, activity: Activity){
        mTTFeedAd?.also {

            // Counting here, before the readiness check, re-arms click reporting for this show.
            // Example: showNum 1 and clickNum 1 after a reported click; a second showAd makes
            // showNum 2, so the next click is reported again.
            showNum += 1

            flContent.let { container ->
                container.removeAllViews()
                Log.i("ad_log", "button text ${it.buttonText}")
                Log.i("ad_log", "isReady = ${it.mediationManager.isReady}")
                Log.i("ad_log", "isExpress = ${it.mediationManager.isExpress}")
                //模版渲染
                if (it.mediationManager.isReady) {
                    //设置模版渲染监听器
                    it.setExpressRenderListener(object : MediationExpressRenderListener{
                        override fun onAdClick() {
                            Log.i("ad_log","onAdClick")
                            // Deduplicates clicks per showAd call. With showNum 3 and clickNum 2,
                            // the first click reports and sets clickNum to 3. Further clicks are
                            // ignored until showAd runs again.
                            if (showNum != clickNum) {
                                AdEventReporter.report(1,adNetworkPlatformName,adNetworkRitId,mAdUnitId,"nat",preEcpm,"iapp","0","0")
                                clickNum = showNum
                            }
                        }

                        // When showEcpm is null, the report below sends empty network, slot and
                        // ecpm.
                        override fun onAdShow() {
                            Log.i("ad_log","onAdShow")
                            Log.i("ad_log","ad mediaExtraInfo ${it.mediaExtraInfo}")
                            // Resetting first stops a previous show's network, slot and ecpm from
                            // carrying into this show's report and the click reports after it.
                            adNetworkPlatformName = ""
                            adNetworkRitId = ""
                            preEcpm = ""
                            val mediationManager = it.mediationManager
                            if (mediationManager != null) {
                                if (mediationManager.showEcpm != null) {
                                    adNetworkPlatformName = mediationManager.showEcpm.sdkName
                                    adNetworkRitId = mediationManager.showEcpm.slotId
                                    preEcpm = mediationManager.showEcpm.ecpm
                                    Log.i("ad_log", "InterstitialFullActivity onAdShow " + " ecpm:" + mediationManager.showEcpm.ecpm + "  " +
                                            "sdkName:" + mediationManager.showEcpm.sdkName + "   slotId:" + mediationManager.showEcpm.slotId)

                                }
                            }
                            AdEventReporter.report(0,adNetworkPlatformName,adNetworkRitId,mAdUnitId,"nat",preEcpm,"iapp","0","0")
                        }

                        // Render failure is only logged. The container stays empty, and showNum
                        // has already been incremented for this call.
                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                            Log.i("ad_log","onRenderFail")
                        }

                        // The dislike callback and the view attachment happen only here, so
                        // nothing is added to the container until rendering succeeds.
                        override fun onRenderSuccess(renderView: View?, width: Float, height: Float, isExpress: Boolean) {
                            Log.i("ad_log","onRenderSuccess")

                            // Registered on every successful render with the Activity passed to
                            // showAd. Choosing a dislike option empties the same container.
                            it.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback{

                                override fun onCancel() {
                                    Log.i("ad_log","express dislike 点击了取消")

                                }

                                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                                    Log.i("ad_log","express 点击 ${value}")
                                    //选择后移除广告view

                                    flContent.removeAllViews()
                                }

                                override fun onShow() {
                                    Log.i("ad_log","express dislike 点击show")

                                }
                            })
                            //获取广告的view
                            val adView = it.adView
                            //被封装的view接入ViewGroup
                            flContent.let { container ->
                                adView?.also { view ->
                                    if (view.parent != null) {
                                        (view.parent as ViewGroup).removeView(view)
                                    }
                                    // The ad view is first detached from any previous parent
                                    // because an Android View can have only one parent. Adding it
                                    // while it is still attached elsewhere would throw
                                    // IllegalStateException.
                                    container.addView(view)
                                }
                            }
                        }

                    })
                    // Starts template rendering for the stored ad, which leads to the render, show
                    // and click callbacks registered above.
                    it.render()
                }
            }

        }?:Log.i("ad_log","请先加载广告或等待广告加载完毕后再调用show方法")
    }

    /**
     * Builds the same request and handles results the same way as the one-argument overload. The
     * only difference is the accepted image size: the dp value is converted by ScreenUtils.dpToPx
     * for the width, and the height is passed as a literal 0.
     */
    fun initPreloading(scenarioId: String, dp: Int) {
        if (!AppConfig.instance.prefetchEnabled) return
        if (DeviceTagUtils.getIsShTag()) return
        //创建广告请求参数AdSlot
        val admobNativeOptions = NativeAdOptions.Builder().build()
        val baiduRequestParam = RequestParameters.Builder().build()
        val baiduStyleParam = StyleParams.Builder().build()
        val gdtVideoOption = VideoOption.Builder().build()
        val gdtDownAPPConfirmPolicy = DownAPPConfirmPolicy.NOConfirm
        val openAdNative = TTAdSdk.getAdManager().createAdNative(mContext)

        openAdNative.loadFeedAd(
            AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(ScreenUtils.dpToPx(dp,mContext), 0)
                .setAdCount(1)
                .setUserID("1234")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangle media_extra")
                        .setExtraObject("gdt", "gdt custom data")
                        .setExtraObject("ks", "ks custom data")
                        .setExtraObject(
                            "gromoreExtra",
                            "gromore serverside verify extra data"
                        )
                        .setExtraObject(
                            "key_admob_native_options",
                            admobNativeOptions
                        )
                        .setExtraObject(
                            "key_baidu_cache_video_only_wifi",
                            true
                        )
                        .setExtraObject(
                            "key_baidu_request_parameters",
                            baiduRequestParam
                        )
                        .setExtraObject(
                            "key_baidu_native_smart_opt_style_params",
                            baiduStyleParam
                        )
                        .setExtraObject(
                            "key_gdt_min_video_duration",
                            1000
                        )
                        .setExtraObject(
                            "key_gdt_max_video_duration",
                            2000
                        )
                        .setExtraObject(
                            "key_gdt_video_option",
                            gdtVideoOption
                        )
                        .setExtraObject(
                            "key_gdt_down_app_config_policy",
                            gdtDownAPPConfirmPolicy
                        )
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setUseSurfaceView(true)
                        .setBidNotify(true)
                        .setScenarioId("scenarioid") //场景ID
                        .setSplashShakeButton(true) //是否支持开屏扭一扭(可选)
                        .setSplashPreLoad(true) //开屏预加载(可选）
                        .setRewardName("rewardname") //奖励名称
                        .setRewardAmount(500)
                        .setScenarioId(scenarioId) //场景ID
                        .setAllowShowCloseBtn(true)
                        .build()
                ).build(),
            object : TTAdNative.FeedAdListener{
                override fun onError(code: Int, message: String?) {
                    Log.i("ad_log", "onError code = $code msg = $message")
                    mListener.onError()
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    Log.i("ad_log", "onFeedAdLoad list.size = ${ads?.size}")

                    ads?.let {
                        // The empty and null cases behave as in the other overload: an empty list
                        // calls onError and keeps the old ad, and a null list calls nothing.
                        if (ads.size > 0) {
                            mTTFeedAd = ads.get(0)
                            mTTFeedAd?.let { ad -> PrintUtil.printLoadInfo(ad.mediationManager) }
                            mListener.onSuccess()
                            AdEventReporter.report(3,"GroMore","",mAdUnitId,"nat","","iapp","0","0")
                        } else {
                            mListener.onError()
                        }
                    }
                }

            }
        )

        // As in the other overload, event code 2 is reported once per request that passes the
        // guards, right after loadFeedAd returns.
        AdEventReporter.report(2,"GroMore","",mAdUnitId,"nat","","iapp","0","0")
    }
}
