/*
 * Puts the nine event fields into a map and has V3EncryptionUtil encrypt and sign it. It then
 * posts the sign and the encrypted data as a JSON body to that request's v3Url, passing the base64
 * AES key as its own argument. The observer overrides nothing, so the answer is not read.
 */
package com.elrirex.app.utils.device

import com.elrirex.elwmdcb.bean.dj.KSLYInstallBean
import com.elrirex.elwmdcb.network.RetrofitClient
import com.elrirex.elwmdcb.network.V3EncryptionUtil
import com.elrirex.elwmdcb.network.XtmHttp
import com.elrirex.elwmdcb.network.XtmObserver

/**
 * Sends one ad event (0 show, 1 click, 2 request, 3 loaded) to the server through a V3 request.
 */
object AdEventReporter {
    fun report(
        type: Int, network: String, slotId: String, adUnitId: String, adType: String,
        ecpm: String, scene: String, flag1: String, flag2: String
    ) {
        val business = mapOf<String, Any>(
            "type" to type, "network" to network, "slotId" to slotId, "adUnitId" to adUnitId,
            "adType" to adType, "ecpm" to ecpm, "scene" to scene, "flag1" to flag1, "flag2" to flag2
        )
        val params = V3EncryptionUtil.encryptAndGetV3Params(business)
        val body = RetrofitClient.jsonBody(mapOf("sign" to params.sign, "data" to params.encryptedDataValue))
        XtmHttp.toSubscribe(
            RetrofitClient.api.reportingBehavior(params.v3Url, params.aesKeyBase64, body),
            object : XtmObserver<KSLYInstallBean>() {})
    }
}
