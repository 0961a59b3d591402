/*
 * Turns dp into whole pixels through UISimpleUtils.dp2px.
 */
package com.elrirex.app.utils.lzy

import android.content.Context
import com.kwad.sdk.api.util.UISimpleUtils

object ScreenUtils {
    fun dpToPx(dp: Int, context: Context): Int = UISimpleUtils.dp2px(context, dp.toFloat())
}
