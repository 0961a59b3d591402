package com.kwad.sdk.api.util

import android.util.Log
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager

object PrintUtil {
    /** Logs what the mediation manager of a freshly loaded ad tells of it. */
    fun printLoadInfo(manager: MediationNativeManager?) {
        Log.i("ad_log", "load info: isReady = ${manager?.isReady}, isExpress = ${manager?.isExpress}")
    }
}
