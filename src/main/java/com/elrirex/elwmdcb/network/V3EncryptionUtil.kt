/*
 * Builds the encrypted parameters for a v3 request. encryptAndGetV3Params makes a fresh 32-byte
 * AES key and RSA-encrypts a "key|uuid|timestamp" string with the embedded public key to form the
 * sign. It AES-encrypts the Gson JSON of the business map with that same key, and pairs the
 * results with a URL of two random path segments under RetrofitClient.baseUrl. The AES, RSA and
 * key-parsing helpers each catch any exception, print it and return null instead of throwing.
 * aesDecrypt reverses aesEncrypt when given the same key bytes.
 */
package com.elrirex.elwmdcb.network

import android.util.Base64

import com.google.gson.Gson

import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object V3EncryptionUtil {

    /**
     * AES解密 (通用方法)
     *
     * @param encryptedBase64 需要解密的Base64字符串
     * @param aesKey          AES密钥字节数组
     * @return 解密后的明文字符串，失败返回null
     */
    fun aesDecrypt(encryptedBase64: String, aesKey: ByteArray): String? {
        return try {
            // ECB mode takes no IV, so the key bytes alone are enough to decrypt; a key that is
            // not 16, 24 or 32 bytes makes init throw, and null is returned.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val keySpec = SecretKeySpec(aesKey, "AES")
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            val encryptedBytes = Base64.decode(encryptedBase64, Base64.NO_WRAP)
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            // Decodes as UTF-8, the same charset toByteArray uses in aesEncrypt, so text
            // round-trips between the two methods.
            String(decryptedBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * AES加密 (通用方法)
     *
     * @param plainText 需要加密的明文
     * @param aesKey    AES密钥字节数组
     * @return Base64编码的加密字符串，失败返回null
     */
    fun aesEncrypt(plainText: String, aesKey: ByteArray): String? {
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val keySpec = SecretKeySpec(aesKey, "AES")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val encryptedBytes = cipher.doFinal(plainText.toByteArray())
            // NO_WRAP keeps the Base64 output on one line with no newline characters, so it can go
            // into a request field as is.
            Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * 加密结果实体类
     */
    data class V3EncryptionResult(
        val aesKeyBase64: String,       //  第一个字段
        val sign: String?,              //   第二个字段
        val encryptedDataValue: String?, //    第三个字段
        val v3Url: String               //  第四个字段
    )

    /**
     * v3接口加密入口方法
     *
     * @param businessDataMap 业务数据Map对象
     * @return 包含加密结果和v3Url的实体类
     */
    fun encryptAndGetV3Params(businessDataMap: Map<String, Any>): V3EncryptionResult {
        // 1. 生成AES密钥
        val aesKey = generateAesKey()
        /**
         * The same key goes both into the result and into the signed content, so the holder of the
         * matching private key can recover it from sign.
         */
        val aesKeyBase64 = Base64.encodeToString(aesKey, Base64.NO_WRAP)

        // 2. 生成签名 - AES密钥 | UUID(无横线) | 时间戳
        val uuid = UUID.randomUUID().toString().replace("-", "")
        val timestamp = System.currentTimeMillis().toString()
        /**
         * With a 32-byte key this is a 44-character Base64 string, a 32-character hex UUID and the
         * millisecond timestamp, joined by two pipes.
         */
        val signContent = "$aesKeyBase64|$uuid|$timestamp"

        val publicKeyPEM = "-----BEGIN PUBLIC KEY-----\n" +
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyiYS8l+xuU4pmfMxQQ+J\n" +
                "v/RBuaAFZ2qMe669Pl8T5BhJf9LQnaiV8YXEfHKWlH1nwBhIcH6M+hEPXkIN6GSs\n" +
                "Q3IGcz6GCsD8I7xp7aitC/ta0x/u60/9sHrJwg1PRR49k7Lb299G9qsSXRfBBTRJ\n" +
                "fqL+23beHg4nCLi1UVQbyYHtBqWyRbl9egUnHo+JoEVvD2kwpMWhoGy66Ge0p/vq\n" +
                "2HVKgPqk+x3iMD5akOIT1qqh9q1AiDRiP06QsV6ah0ROJHniEm7q6SP3wOsxDc4C\n" +
                "A2+FfZXu/t1eEifAII7w+oz7K2prZSiybwb41Bb+cbn07604eZlBZF8Lpef7XvX/\n" +
                "gQIDAQAB\n" +
                "-----END PUBLIC KEY-----"
        val publicKey = getPublicKey(publicKeyPEM)
        /**
         * If the PEM fails to parse or RSA encryption fails, sign becomes the empty string rather
         * than null.
         */
        val sign = publicKey?.let { rsaEncrypt(signContent, it) } ?: ""

        // 3. AES加密Business字段
        val businessJson = Gson().toJson(businessDataMap)
        /**
         * Can be null when encryption fails, which is why encryptedDataValue is nullable.
         */
        val encryptedBusinessData = aesEncrypt(businessJson, aesKey)

        // 4. 构造随机v3Url
        val random1 = generateRandomString(4, 6) // 4-6位
        val random2 = generateRandomString(4, 6) // 4-6位
        /**
         * Yields something like baseUrl + "aB3x/Q9zk1", with two segments of 4 to 6 alphanumerics
         * each.
         */
        val v3Url = getV3Url(random1, random2)

        // 5. 返回所有结果
        return V3EncryptionResult(
            aesKeyBase64 = aesKeyBase64,
            sign = sign,
            encryptedDataValue = encryptedBusinessData,
            v3Url = v3Url
        )
    }

    // 生成AES密钥
    fun generateAesKey(): ByteArray {
        val secureRandom = SecureRandom()
        // Passing 32 bytes to SecretKeySpec selects AES-256 in aesEncrypt and aesDecrypt.
        val keyBytes = ByteArray(32) // AES-256
        secureRandom.nextBytes(keyBytes)
        return keyBytes
    }

    // 生成随机字符串 (数字+字母)
    fun generateRandomString(min: Int, max: Int): String {
        // Math.random() lies in [0,1), so for min 4 and max 6 the product lies in [0,3) and
        // truncates to 0, 1 or 2, giving a length of 4 to 6 inclusive.
        val length = (Math.random() * (max - min + 1)).toInt() + min
        val sb = StringBuilder(length)
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

        for (i in 0 until length) {
            // The index stays in 0..61 because Math.random() is always below 1.
            val randomIndex = (Math.random() * chars.length).toInt()
            sb.append(chars[randomIndex])
        }
        return sb.toString()
    }

    // 获取公钥
    fun getPublicKey(publicKeyPEM: String): PublicKey? {
        return try {
            // Strips the header, footer and all whitespace, including the embedded newlines,
            // leaving only the Base64 body of the X.509 key bytes.
            val publicKeyContent = publicKeyPEM
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replace("\\s".toRegex(),"")
            val keySpec = X509EncodedKeySpec(Base64.decode(publicKeyContent, Base64.NO_WRAP))
            KeyFactory.getInstance("RSA").generatePublic(keySpec)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // RSA加密
    fun rsaEncrypt(plainText: String, publicKey: PublicKey): String? {
        return try {
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encryptedBytes = cipher.doFinal(plainText.toByteArray())
            Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 构造v3 URL
    fun getV3Url(path1: String, path2: String): String {
        // Plain concatenation adds no slash before path1, so baseUrl must end with "/" for the
        // segments to stay separate.
        return "${RetrofitClient.baseUrl}$path1/$path2"
    }
}
