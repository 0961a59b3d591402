package com.elrirex.app

import android.os.Build

/**
 * App-wide values read by the feed ad utils, the strategy and guide pages and BrandUtils.
 */
class AppConfig {
    /** The device brand as the system reports it. */
    val brand: String
        get() = Build.BRAND

    /** Ads are prefetched unless a caller turns this off; the review tag is the other gate. */
    var prefetchEnabled = true

    companion object {
        val instance = AppConfig()

        /** The unit every feed ad util requests. */
        const val FEED_AD_UNIT_ID = "1322"
    }
}
