/*
 * Writes msg at info level under the given tag.
 */
package com.elrirex.elwmdcb.utils.lzy

import android.util.Log

object LogUtils {
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
