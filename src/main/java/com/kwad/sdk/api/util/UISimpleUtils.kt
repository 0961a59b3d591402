/*
 * Pixel sums from the context's display metrics.
 */
package com.kwad.sdk.api.util

import android.content.Context

object UISimpleUtils {
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.0
     * and then 28.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
