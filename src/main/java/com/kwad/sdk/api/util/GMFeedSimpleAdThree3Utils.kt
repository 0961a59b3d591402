/*
 * Requests a single native feed ad through the TTAdSdk mediation layer, stores it in this
 * singleton and later renders it into a container the caller passes in. init must run first,
 * because both initPreloading overloads read mContext and mListener, which only init assigns. Each
 * successful load puts the ad in mTTFeedAd, which isReady and showAd then read. showAd renders the
 * ad, attaches its view once rendering succeeds, and records the serving platform, slot and ecpm
 * for the show and click reports. The two overloads differ only in how the requested image width
 * is derived.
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
 * The suppression is needed because this object keeps a Context in mContext for as long as the
 * process lives.
 */
@SuppressLint("StaticFieldLeak")
object GMFeedSimpleAdThree3Utils {

    /**
     * Holds the first ad of the latest non-empty load. Both overloads overwrite it, and the shown
     * code never sets it back to null, so an older ad stays here until a new one arrives.
     */
    var mTTFeedAd: TTFeedAd? = null

    var mIsLoadAndShow = false
    /**
     * This is read once, when the object is first used. A later change to AppConfig.FEED_AD_UNIT_ID
     * is not picked up.
     */
    private var mAdUnitId: String = AppConfig.FEED_AD_UNIT_ID
    /**
     * Only init assigns this. If initPreloading runs before init, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * The load callbacks call this, so it has the same init-first rule as mContext.
     */
    lateinit var mListener: AdLoadListener
    /**
     * This field and the next two are cleared and refilled in onAdShow, and each click report
     * reuses them.
     */
    var adNetworkPlatformName = ""
    var adNetworkRitId = ""
    var preEcpm = ""
    /**
     * Compared with showNum in onAdClick so that each showAd call sends at most one click report.
     */
    var clickNum = 0
    var showNum = 0
    /**
     * A load reports exactly one of these two methods, except when the SDK hands back a null list.
     * Then neither is called.
     */
    interface AdLoadListener {
        fun onSuccess()

        fun onError()
    }

    fun init(context: Context, listener: AdLoadListener) {
        mListener = listener
        mContext = context
    }

    /**
     * When prefetching is off or the device tag check is true, this returns before any request is
     * made. No listener call and no report follow.
     */
    fun initPreloading(scenarioId: String) {
        if (!AppConfig.instance.prefetchEnabled) { //没有打开预加载开关
            return
        }
        //不加载广告
        if (DeviceTagUtils.getIsShTag()) {
            return
        }
        val nativeAdOptions = NativeAdOptions.Builder().build()
        val requestParameters = RequestParameters.Builder().build()
        val styleParams = StyleParams.Builder().build()
        val option = VideoOption.Builder().build()
        val policy = DownAPPConfirmPolicy.NOConfirm
        val adNative = TTAdSdk.getAdManager().createAdNative(mContext)
        //创建广告请求参数AdSlot
        val viewSize: Int = UISimpleUtils.getScreenWidthInPx(mContext) - 90
        // Only one ad is requested, so onFeedAdLoad reads only ads[0].
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdUnitId)
            .setImageAcceptedSize(viewSize,
                UISimpleUtils.dp2px(mContext, 0f)
            )
            .setAdCount(1)
            .setUserID("1234") //用户id
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("pangle", "pangle media_extra")
                    .setExtraObject("gdt", "gdt custom data")
                    .setExtraObject("ks", "ks custom data")
                    .setExtraObject("gromoreExtra", "gromore serverside verify extra data")
                    .setExtraObject(
                        "key_admob_native_options",
                        nativeAdOptions
                    )
                    .setExtraObject("key_baidu_cache_video_only_wifi", true)
                    .setExtraObject(
                        "key_baidu_request_parameters",
                        requestParameters
                    )
                    .setExtraObject(
                        "key_baidu_native_smart_opt_style_params",
                        styleParams
                    )
                    .setExtraObject("key_gdt_min_video_duration", 1000)
                    .setExtraObject("key_gdt_max_video_duration", 2000)
                    .setExtraObject("key_gdt_video_option", option)
                    .setExtraObject(
                        "key_gdt_down_app_config_policy",
                        policy
                    )
                    .setMuted(true)
                    .setVolume(0.7f)
                    .setUseSurfaceView(true) //使用SurfaceView播放视频广告
                    .setBidNotify(true)
                    .setScenarioId("scenarioid")
                    .setSplashShakeButton(true)
                    .setSplashPreLoad(true)
                    .setRewardName("rewardname")
                    .setRewardAmount(500)
                    .setScenarioId(scenarioId)
                    .setAllowShowCloseBtn(true)
                    .build()
            )
            .build()
        //请求广告
        adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i("ad_log", "onError code = $code msg = $message")
                // A failed load goes to the listener. mTTFeedAd keeps whatever it held before.
                mListener.onError()
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                Log.i("ad_log", "onFeedAdLoad list.size = " + ads?.size)
                // A null list returns without notifying the listener, so a caller waiting on
                // onSuccess or onError gets no answer.
                if (ads == null) {
                    return
                }
                // An empty list calls onError, with mTTFeedAd left as it was, which may be null or
                // an older ad.
                if (ads.isNotEmpty()) {
                    mTTFeedAd = ads[0]
                    mTTFeedAd?.let {
                        PrintUtil.printLoadInfo(it.mediationManager)
                    }
                    // The listener hears of success before event 3 is reported.
                    mListener.onSuccess()
                    AdEventReporter.report(
                        3, "GroMore",
                        "", mAdUnitId, "nat",
                        "", "iapp", "0", "0"
                    )
                } else {
                    mListener.onError()
                }
            }
        })
        // This runs as soon as loadFeedAd has been issued, whatever the load's outcome turns out
        // to be.
        AdEventReporter.report(
            2, "GroMore",
            "", mAdUnitId, "nat",
            "", "iapp", "0", "0"
        )
    }

    /**
     * Returns true only when an ad is stored, it has a mediation manager, and that manager reports
     * it is ready.
     */
    fun isReady(): Boolean {
        return mTTFeedAd != null && mTTFeedAd?.mediationManager != null && mTTFeedAd?.mediationManager!!.isReady
    }

    /**
     * When no ad is loaded, this only logs and returns. The container and showNum stay as they
     * were.
     */
    fun showAd(flContent: ViewGroup, activity: Activity) {
        if (mTTFeedAd == null) {
            Log.i("ad_log", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // showNum goes up before the readiness check, so even a call whose ad is not ready lets
        // the next click be reported.
        showNum++
        mTTFeedAd?.let { ttFeedAd ->
            flContent.removeAllViews()
            Log.i("ad_log", "button text " + ttFeedAd.buttonText)
            Log.i("ad_log", "isReady = " + ttFeedAd.mediationManager.isReady)
            Log.i("ad_log", "isExpress = " + ttFeedAd.mediationManager.isExpress)
            // The container was already emptied above, so a not-ready ad leaves it blank and
            // nothing is rendered.
            if (ttFeedAd.mediationManager.isReady) {
                // The listener is set before render() is called, so the render result goes to
                // these callbacks.
                ttFeedAd.setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                        Log.i("ad_log", "onRenderSuccess")
                        // The dislike callback is attached only after a successful render. Picking
                        // a reason empties the same container the ad was added to.
                        ttFeedAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                                Log.i("ad_log", "express 点击 $value")
                                //用户选择不喜欢原因后，移除广告展示
                                flContent.removeAllViews()
                            }

                            override fun onCancel() {
                                Log.i("ad_log", "express dislike 点击了取消")
                            }

                            override fun onShow() {
                                Log.i("ad_log", "express dislike 点击show")
                            }
                        })
                        // A View can have only one parent, so adding a view that is still attached
                        // elsewhere would throw IllegalStateException. That is why it is detached
                        // first.
                        val adView = ttFeedAd.adView
                        if (adView != null) {
                            //先从原父布局移除，再加入广告容器
                            if (adView.parent != null) {
                                (adView.parent as ViewGroup).removeView(adView)
                            }
                            flContent.addView(adView)
                        }
                    }

                    override fun onAdClick() {
                        Log.i("ad_log", "onAdClick")
                        //click
                        if (showNum != clickNum) {
                            AdEventReporter.report(
                                1, adNetworkPlatformName,
                                adNetworkRitId, mAdUnitId, "nat",
                                preEcpm, "iapp", "0", "0"
                            )
                            clickNum = showNum
                        }
                    }

                    override fun onAdShow() {
                        Log.i("ad_log", "onAdShow")
                        Log.i("ad_log", "ad mediaExtraInfo " + ttFeedAd.mediaExtraInfo)
                        // The fields are cleared first so a previous show's platform, slot and
                        // ecpm cannot carry over into this report.
                        adNetworkPlatformName = ""
                        adNetworkRitId = ""
                        preEcpm = ""
                        ttFeedAd.mediationManager?.let {
                            // If showEcpm is null, this report and later click reports send empty
                            // platform, slot and ecpm.
                            if (it.showEcpm != null) {
                                //记录展示广告的平台、代码位和ecpm
                                adNetworkPlatformName = it.showEcpm.sdkName
                                adNetworkRitId = it.showEcpm.slotId
                                preEcpm = it.showEcpm.ecpm
                                Log.i("ad_log", "InterstitialFullActivity onAdShow  ecpm:" + it.showEcpm.ecpm + "  sdkName:" + it.showEcpm.sdkName + "   slotId:" + it.showEcpm.slotId)
                            }
                        }
                        // Event 0 is sent on every onAdShow, even when the fields above are still
                        // empty.
                        AdEventReporter.report(
                            0, adNetworkPlatformName,
                            adNetworkRitId, mAdUnitId, "nat",
                            preEcpm, "iapp", "0", "0"
                        )
                    }

                    // A failed render is only logged. The container stays empty because showAd
                    // cleared it before rendering.
                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        Log.i("ad_log", "onRenderFail")
                    }
                })

                //调用render开始渲染广告
                ttFeedAd.render()
            }
        }
    }

    /**
     * Works like the single-argument overload, but the caller gives the image width in dp, which
     * ScreenUtils.dpToPx converts to pixels. The height passed is 0.
     */
    fun initPreloading(scenarioId: String, viewSize: Int) {
        if (!AppConfig.instance.prefetchEnabled) { //没有打开预加载开关
            return
        }
        //不加载广告
        if (DeviceTagUtils.getIsShTag()) {
            return
        }
        val nativeAdOptions = NativeAdOptions.Builder().build()
        val requestParameters = RequestParameters.Builder().build()
        val styleParams = StyleParams.Builder().build()
        val option = VideoOption.Builder().build()
        val policy = DownAPPConfirmPolicy.NOConfirm
        val adNative = TTAdSdk.getAdManager().createAdNative(mContext)
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdUnitId)
            .setImageAcceptedSize(ScreenUtils.dpToPx(viewSize, mContext),
                0
            )
            .setAdCount(1)
            .setUserID("1234") //用户id
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("pangle", "pangle media_extra")
                    .setExtraObject("gdt", "gdt custom data")
                    .setExtraObject("ks", "ks custom data")
                    .setExtraObject("gromoreExtra", "gromore serverside verify extra data")
                    .setExtraObject(
                        "key_admob_native_options",
                        nativeAdOptions
                    )
                    .setExtraObject("key_baidu_cache_video_only_wifi", true)
                    .setExtraObject(
                        "key_baidu_request_parameters",
                        requestParameters
                    )
                    .setExtraObject(
                        "key_baidu_native_smart_opt_style_params",
                        styleParams
                    )
                    .setExtraObject("key_gdt_min_video_duration", 1000)
                    .setExtraObject("key_gdt_max_video_duration", 2000)
                    .setExtraObject("key_gdt_video_option", option)
                    .setExtraObject(
                        "key_gdt_down_app_config_policy",
                        policy
                    )
                    .setMuted(true)
                    .setVolume(0.7f)
                    .setUseSurfaceView(true) //使用SurfaceView播放视频广告
                    .setBidNotify(true)
                    .setScenarioId("scenarioid")
                    .setSplashShakeButton(true)
                    .setSplashPreLoad(true)
                    .setRewardName("rewardname")
                    .setRewardAmount(500)
                    .setScenarioId(scenarioId)
                    .setAllowShowCloseBtn(true)
                    .build()
            )
            .build()
        //请求广告
        adNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                Log.i("ad_log", "onError code = $code msg = $message")
                // The failure is forwarded to the listener, and mTTFeedAd keeps its previous ad.
                mListener.onError()
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                Log.i("ad_log", "onFeedAdLoad list.size = " + ads?.size)
                // A null list returns without notifying the listener. An empty list calls onError,
                // with mTTFeedAd unchanged.
                if (ads == null) {
                    return
                }
                if (ads.isNotEmpty()) {
                    mTTFeedAd = ads[0]
                    mTTFeedAd?.let {
                        PrintUtil.printLoadInfo(it.mediationManager)
                    }
                    // onSuccess is called before event 3 is reported, as in the other overload.
                    mListener.onSuccess()
                    AdEventReporter.report(
                        3, "GroMore",
                        "", mAdUnitId, "nat",
                        "", "iapp", "0", "0"
                    )
                } else {
                    mListener.onError()
                }
            }
        })
        // Event 2 is reported once the request has been issued, whatever happens to the load.
        AdEventReporter.report(
            2, "GroMore",
            "", mAdUnitId, "nat",
            "", "iapp", "0", "0"
        )
    }
}
