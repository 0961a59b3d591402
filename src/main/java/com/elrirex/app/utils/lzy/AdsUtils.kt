package com.elrirex.app.utils.lzy

import android.app.Activity
import android.widget.FrameLayout
import com.kwad.sdk.api.util.GMFeedSimpleAdFourUtils

/**
 * Loads an ad of the given unit through GMFeedSimpleAdFourUtils and shows it in the banner frame
 * once both the ad and the frame are there.
 */
class AdsUtils(private val adUnitId: String, private val activity: Activity) {
    private var bannerContainer: FrameLayout? = null
    private var loaded = false

    fun init() {
        GMFeedSimpleAdFourUtils.mAdUnitId = adUnitId
        GMFeedSimpleAdFourUtils.init(activity, object : GMFeedSimpleAdFourUtils.AdLoadListener {
            override fun onSuccess() {
                loaded = true
                bannerContainer?.let { GMFeedSimpleAdFourUtils.showAd(it, activity) }
            }

            override fun onError() {
            }
        })
        GMFeedSimpleAdFourUtils.initPreloading("")
    }

    fun showBanner(container: FrameLayout) {
        bannerContainer = container
        if (loaded) GMFeedSimpleAdFourUtils.showAd(container, activity)
    }
}
