/*
 * Tests V3EncryptionUtil and the HTTP helpers against the rule's local server. It round-trips AES
 * text with a 32-byte key and expects null for a wrong key or a bad key length. It checks that the
 * V3 params carry a 32-byte key, a 256-byte signature and data that decrypts to the business map's
 * JSON. It also checks that XtmHttp delivers both answers and errors on the main thread.
 */
package com.elrirex.elwmdcb.network

import android.os.Looper
import android.util.Base64
import com.elrirex.elwmdcb.bean.dj.KSLYCommonConfigBean
import com.elrirex.elwmdcb.bean.dj.KSLYResponseBase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppRule
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun aesRoundTripAndWrongKey() {
        val key = ByteArray(32) { 1 }
        val encrypted = V3EncryptionUtil.aesEncrypt("骑手 {\"a\":1}", key)!!
        assertEquals("骑手 {\"a\":1}", V3EncryptionUtil.aesDecrypt(encrypted, key))
        assertNull(V3EncryptionUtil.aesDecrypt(encrypted, ByteArray(32) { 2 }))
        // Five bytes is not an AES key length (16, 24 or 32), so encryption returns null rather
        // than throwing.
        assertNull(V3EncryptionUtil.aesEncrypt("x", ByteArray(5)))
    }

    @Test
    fun v3ParamsCarryKeySignDataAndUrlOnTheConfiguredHost() {
        val business = mapOf("type" to 2, "network" to "GroMore")
        val params = V3EncryptionUtil.encryptAndGetV3Params(business)
        val key = Base64.decode(params.aesKeyBase64, Base64.NO_WRAP)
        assertEquals(32, key.size)
        assertEquals(256, Base64.decode(params.sign, Base64.NO_WRAP).size)
        assertEquals(Gson().toJson(business), V3EncryptionUtil.aesDecrypt(params.encryptedDataValue!!, key))
        // The URL is the server's URL followed by two path segments of 4 to 6 letters or digits. A
        // second call must give a different URL, so the path changes per request.
        assertTrue(params.v3Url, params.v3Url.matches(Regex(Regex.escape(app.server.url()) + "[A-Za-z0-9]{4,6}/[A-Za-z0-9]{4,6}")))
        assertNotEquals(params.v3Url, V3EncryptionUtil.encryptAndGetV3Params(business).v3Url)
    }

    @Test
    fun xtmHttpDeliversOnTheMainThreadAndErrorsReachOnError() {
        var answer: KSLYResponseBase<ArrayList<KSLYCommonConfigBean>>? = null
        var onMain = false
        XtmHttp.toSubscribe(RetrofitClient.api.getCommonConfig(HashMap()), object : XtmObserver<ArrayList<KSLYCommonConfigBean>>() {
            override fun onNext(t: KSLYResponseBase<ArrayList<KSLYCommonConfigBean>>) {
                onMain = Looper.myLooper() == Looper.getMainLooper()
                answer = t
            }
        })
        waitUntil { answer != null }
        assertTrue(onMain)
        assertEquals(listOf("vip_service_phone", "vip_service_email"), answer!!.data.map { it.configKey })

        // With the server stopped, the next call fails, so this subscription must end in onError.
        app.server.stop()
        var error: Throwable? = null
        XtmHttp.toSubscribe(RetrofitClient.api.getCommonConfig(HashMap()), object : XtmObserver<ArrayList<KSLYCommonConfigBean>>() {
            override fun onError(e: Throwable) {
                onMain = Looper.myLooper() == Looper.getMainLooper()
                error = e
            }
        })
        waitUntil { error != null }
        assertTrue(onMain)
    }
}
