/*
 * Loads one feed ad through the mediation ad SDK, keeps it in this singleton and later renders it
 * into a container the caller passes in. init stores the context and listener. Either
 * initPreloading overload then requests one ad, keeps the first result in mTTFeedAd and tells the
 * listener. showAd renders that stored ad and adds its view once rendering succeeds. Show and
 * click events go to AdEventReporter. The network name, slot id and ecpm captured when the ad
 * shows are reused for the click report, and showNum with clickNum limits click reports to one per
 * showAd call.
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
 * 信息流广告
 */
@SuppressLint("StaticFieldLeak")
object GMFeedSimpleAdFourUtils {

    /**
     * Holds the most recently loaded ad. Only a non-empty load result replaces it and nothing here
     * clears it, so showAd can render the same ad more than once.
     */
    var mTTFeedAd: TTFeedAd? = null
    private lateinit var mContext: Context
    var mIsLoadAndShow = false
    /**
     * Read each time a request or report is built, not captured at load time. Changing it after a
     * load therefore changes the unit id sent in later show and click reports for the ad already
     * loaded.
     */
    @JvmField
    var mAdUnitId: String = AppConfig.FEED_AD_UNIT_ID
    /**
     * The load callbacks read this when they run, so init must have run before either
     * initPreloading overload is called.
     */
    lateinit var mListener: AdLoadListener
    /**
     * Incremented once for each showAd call that finds a stored ad. Example: showNum 1 and
     * clickNum 0 means the first click is reported and clickNum becomes 1. A second click on the
     * same show is then skipped, and the next showAd raises showNum to 2 so a click is reported
     * again.
     */
    var showNum = 0
    var clickNum = 0
    /**
     * These three are set in onAdShow and reused by the click report. If showEcpm is null, they
     * are empty.
     */
    var adNetworkPlatformName = "" // 网络平台名称
    var adNetworkRitId = "" // 具体网络平台 ID
    var preEcpm = ""

    /**
     * Must run before either initPreloading overload or showAd. Both lateinit fields throw when
     * read uninitialized. The context stays in this singleton until init runs again.
     */
    fun init(context: Context, listener: AdLoadListener) {
        mListener = listener
        mContext = context
    }

    /**
     * 预加载信息流广告，加载完成后再调用showAd展示
     */
    fun initPreloading(scenarioId: String) {
        // Returning here means no listener callback and no request report, so a caller waiting on
        // onSuccess or onError hears nothing.
        if (!AppConfig.instance.prefetchEnabled) {
            return
        }
        if (DeviceTagUtils.getIsShTag()) return
        // These default-built option objects are handed to individual mediated networks through
        // the extra-object keys below.
        val options = NativeAdOptions.Builder().build()
        val parameters = RequestParameters.Builder().build()
        val params = StyleParams.Builder().build()
        val option = VideoOption.Builder().build()
        val policy = DownAPPConfirmPolicy.NOConfirm
        // Reading mContext throws if init has not run yet.
        val adNative = TTAdSdk.getAdManager().createAdNative(mContext)
        // The accepted image width is the screen width in pixels minus 90 pixels, so a 1080 px
        // wide screen requests 990 px. The height passed is dp2px of 0 dp.
        adNative.loadFeedAd(
            AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(UISimpleUtils.getScreenWidthInPx(mContext) - 90, UISimpleUtils.dp2px(mContext, 0f))
                .setAdCount(1) //请求广告数量
                .setUserID("1234") // 用户id
                .setOrientation(TTAdConstant.VERTICAL) //设置期望视频播放的方向

                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangle media_extra")
                        .setExtraObject("gdt", "gdt custom data")
                        .setExtraObject("ks", "ks custom data")
                        .setExtraObject(
                            "gromoreExtra",
                            "gromore serverside verify extra data"
                        )
                        .setExtraObject("key_admob_native_options", options)
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)
                        .setExtraObject("key_baidu_request_parameters", parameters)
                        .setExtraObject("key_baidu_native_smart_opt_style_params", params)
                        .setExtraObject("key_gdt_min_video_duration", 1000)
                        .setExtraObject("key_gdt_max_video_duration", 2000)
                        .setExtraObject("key_gdt_video_option", option)
                        .setExtraObject("key_gdt_down_app_config_policy", policy)
                        .setMuted(true) // 是否静音设置，true(静音)，false(不静音)
                        .setVolume(0.7f) //设置音量
                        .setUseSurfaceView(true) // 使用SurfaceView播放视频广告
                        .setBidNotify(true) // 是否开启bidding价格回调通知
                        .setScenarioId("scenarioid") //设置场景id
                        .setSplashShakeButton(true) //设置是否支持摇一摇
                        .setSplashPreLoad(true) //设置是否预加载
                        .setRewardName("rewardname") //设置奖励名称
                        .setRewardAmount(500) //设置奖励数量
                        .setScenarioId(scenarioId) //设置场景id
                        .setAllowShowCloseBtn(true) // 设置广告关闭按钮显示
                        .build()
                ).build(),
            object : TTAdNative.FeedAdListener {
                // Only the listener is notified here. mTTFeedAd is left as it was, so an ad loaded
                // earlier can still be shown.
                override fun onError(code: Int, msg: String?) {
                    //加载信息流广告错误
                    Log.i("ad_log", "onError code = $code msg = $msg")
                    mListener.onError()
                }

                // Only the first ad in the list is kept, which matches the request count of 1.
                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    Log.i("ad_log", "onFeedAdLoad list.size = ${ads?.size}")
                    // When ads is null, no callback fires and nothing is reported. When the list
                    // is empty, onError fires and mTTFeedAd keeps any earlier ad.
                    if (ads != null) {
                        if (ads.size > 0) {
                            mTTFeedAd = ads.get(0)
                            mTTFeedAd?.let {
                                PrintUtil.printLoadInfo(it.mediationManager)
                            }
                            // The listener is notified before the load report is sent.
                            mListener.onSuccess()
                            //信息流广告加载成功
                            AdEventReporter.report(3, "GroMore", "", mAdUnitId, "nat", "","iapp", "0", "0")
                        } else {
                            mListener.onError()
                        }
                    }
                }
            }

        )
        //信息流广告开始请求
        AdEventReporter.report(2, "GroMore", "", mAdUnitId, "nat", "","iapp", "0", "0")
    }

    /**
     * 按指定宽度预加载信息流广告，加载完成后再调用showAd展示
     */
    fun initPreloading(scenarioId: String, width: Int) {
        // Same early return as the other overload: no callbacks and no report.
        if (!AppConfig.instance.prefetchEnabled) {
            return
        }
        if (DeviceTagUtils.getIsShTag()) return
        val options = NativeAdOptions.Builder().build()
        val parameters = RequestParameters.Builder().build()
        val params = StyleParams.Builder().build()
        val option = VideoOption.Builder().build()
        val policy = DownAPPConfirmPolicy.NOConfirm
        val adNative = TTAdSdk.getAdManager().createAdNative(mContext)
        // Unlike the other overload, the width comes from the caller in dp and is converted with
        // ScreenUtils.dpToPx. The height is a literal 0.
        adNative.loadFeedAd(
            AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(ScreenUtils.dpToPx(width, mContext), 0)
                .setAdCount(1) //请求广告数量
                .setUserID("1234") // 用户id
                .setOrientation(TTAdConstant.VERTICAL) //设置期望视频播放的方向

                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangle media_extra")
                        .setExtraObject("gdt", "gdt custom data")
                        .setExtraObject("ks", "ks custom data")
                        .setExtraObject(
                            "gromoreExtra",
                            "gromore serverside verify extra data"
                        )
                        .setExtraObject("key_admob_native_options", options)
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)
                        .setExtraObject("key_baidu_request_parameters", parameters)
                        .setExtraObject("key_baidu_native_smart_opt_style_params", params)
                        .setExtraObject("key_gdt_min_video_duration", 1000)
                        .setExtraObject("key_gdt_max_video_duration", 2000)
                        .setExtraObject("key_gdt_video_option", option)
                        .setExtraObject("key_gdt_down_app_config_policy", policy)
                        .setMuted(true) // 是否静音设置，true(静音)，false(不静音)
                        .setVolume(0.7f) //设置音量
                        .setUseSurfaceView(true) // 使用SurfaceView播放视频广告
                        .setBidNotify(true) // 是否开启bidding价格回调通知
                        .setScenarioId("scenarioid") //设置场景id
                        .setSplashShakeButton(true) //设置是否支持摇一摇
                        .setSplashPreLoad(true) //设置是否预加载
                        .setRewardName("rewardname") //设置奖励名称
                        .setRewardAmount(500) //设置奖励数量
                        .setScenarioId(scenarioId) //设置场景id
                        .setAllowShowCloseBtn(true) // 设置广告关闭按钮显示
                        .build()
                ).build(),
            object : TTAdNative.FeedAdListener {
                // Leaves any earlier mTTFeedAd in place, just like the other overload.
                override fun onError(code: Int, msg: String?) {
                    //加载信息流广告错误
                    Log.i("ad_log", "onError code = $code msg = $msg")
                    mListener.onError()
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    Log.i("ad_log", "onFeedAdLoad list.size = ${ads?.size}")
                    // A null list gives no callback. An empty list gives onError and leaves
                    // mTTFeedAd unchanged.
                    if (ads != null) {
                        if (ads.size > 0) {
                            mTTFeedAd = ads.get(0)
                            mTTFeedAd?.let {
                                PrintUtil.printLoadInfo(it.mediationManager)
                            }
                            mListener.onSuccess()
                            //信息流广告加载成功
                            AdEventReporter.report(3, "GroMore", "", mAdUnitId, "nat", "","iapp", "0", "0")
                        } else {
                            mListener.onError()
                        }
                    }
                }
            }

        )
        //信息流广告开始请求
        AdEventReporter.report(2, "GroMore", "", mAdUnitId, "nat", "","iapp", "0", "0")
    }

    /**
     * Returns false when no ad is stored or the manager is null, and otherwise returns the
     * manager's ready flag.
     */
    fun isReady() = mTTFeedAd?.mediationManager?.isReady == true

    fun showAd(flContent: ViewGroup, activity: Activity) {
        // Returning before showNum is incremented means a call with no ad does not affect click
        // de-duplication.
        if (mTTFeedAd == null) {
            Log.i("ad_log", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        // The count goes up even if the ad turns out not ready or fails to render, so showNum can
        // be higher than the number of real impressions.
        showNum++
        //开始展示广告
        mTTFeedAd?.let { ad ->
            flContent.removeAllViews()
            Log.i("ad_log", "button text ${ad.buttonText}")
            Log.i("ad_log", "isReady = ${ad.mediationManager.isReady}")
            Log.i("ad_log", "isExpress = ${ad.mediationManager.isExpress}")
            // If the ad is not ready, the container has already been cleared and nothing is
            // rendered. No listener callback reports this.
            if (ad.mediationManager.isReady) {
                // The render listener is registered before render is called so that the render and
                // show callbacks reach it.
                ad.setExpressRenderListener(object : MediationExpressRenderListener {

                    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                        Log.i("ad_log", "onRenderSuccess")
                        // The dislike callback is bound to the activity passed to showAd. Choosing
                        // a reason clears the container but keeps mTTFeedAd.
                        ad.setDislikeCallback(
                            activity,
                            object : TTAdDislike.DislikeInteractionCallback {
                                override fun onShow() {
                                    Log.i("ad_log", "express dislike 点击show")
                                }

                                override fun onSelected(index: Int, reason: String?, enforce: Boolean) {
                                    Log.i("ad_log", "express 点击 $reason")
                                    //用户选择不喜欢原因后，移除广告展示
                                    flContent.removeAllViews()
                                }

                                override fun onCancel() {
                                    Log.i("ad_log", "express dislike 点击了取消")
                                }
                            }
                        )
                        // The ad view may still be attached to a container from an earlier showAd.
                        // Android's addView throws when a view already has a parent, so the view
                        // is detached first.
                        val adv = ad.adView
                        if (null != adv) {
                            if (adv.getParent() != null) {
                                (adv.getParent() as ViewGroup).removeView(adv)
                            }
                            flContent.addView(adv)
                        }
                    }

                    override fun onAdShow() {
                        Log.i("ad_log", "onAdShow")
                        Log.i("ad_log", "ad mediaExtraInfo ${ad.mediaExtraInfo}")
                        // Resetting these first means that when showEcpm is null, the show report
                        // and any later click report send empty strings instead of values from a
                        // previous ad.
                        adNetworkPlatformName = ""
                        adNetworkRitId = ""
                        preEcpm = ""
                        ad.mediationManager?.let { manager ->
                            manager.showEcpm?.let {
                                adNetworkPlatformName = it.sdkName
                                adNetworkRitId = it.slotId
                                preEcpm = it.ecpm
                                Log.i("ad_log", "InterstitialFullActivity onAdShow  ecpm:${manager.showEcpm.ecpm}  sdkName:${manager.showEcpm.sdkName}   slotId:${manager.showEcpm.slotId}")
                            }
                        }
                        // The show report uses the values captured just above. The click report
                        // reuses them, so clicks carry the network data from the most recent show.
                        AdEventReporter.report(0, adNetworkPlatformName, adNetworkRitId, mAdUnitId, "nat", preEcpm, "iapp", "0", "0")
                    }

                    override fun onAdClick() {
                        Log.i("ad_log", "onAdClick")

                        // Reports at most one click per showAd call; see showNum and clickNum.
                        if (showNum != clickNum) {
                            AdEventReporter.report(1, adNetworkPlatformName, adNetworkRitId, mAdUnitId, "nat", preEcpm, "iapp", "0", "0")
                            clickNum = showNum
                        }
                    }

                    // A render failure is only logged. The container stays empty because it was
                    // cleared before rendering, and the listener is not notified.
                    override fun onRenderFail(view: View?, message: String?, code: Int) {
                        Log.i("ad_log", "onRenderFail")
                    }

                })
                // Starts rendering. Success adds the ad view to flContent through onRenderSuccess
                // above.
                ad.render()
            }
        }
    }

    /**
     * onSuccess fires for each load that returns a non-empty list and onError for an SDK error or
     * an empty list. Neither fires when initPreloading returns early.
     */
    interface AdLoadListener {
        fun onSuccess()
        fun onError()
    }
}
