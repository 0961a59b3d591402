package com.elrirex.app.utils.dj

import android.content.Context
import com.elrirex.app.App

/**
 * The review tag: while it is set, no ad is loaded.
 */
object DeviceTagUtils {
    const val PREFS = "device_tag"
    const val KEY_SH_TAG = "is_sh_tag"

    fun getIsShTag(): Boolean =
        App.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SH_TAG, false)
}
