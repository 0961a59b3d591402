/*
 * Builds the Retrofit HttpApi, with Gson conversion and RxJava2 call adapters, and makes JSON
 * request bodies for it.
 */
package com.elrirex.elwmdcb.network

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the HttpApi client for the server at baseUrl.
 */
object RetrofitClient {
    private const val DEFAULT_BASE_URL = "https://api.service.example/"

    /** The server's address: the system property api.base.url where set, else the app's server. */
    val baseUrl: String
        get() = System.getProperty("api.base.url") ?: DEFAULT_BASE_URL

    /**
     * The last client built, paired with the URL it was built for.
     */
    private var client: Pair<String, HttpApi>? = null

    val api: HttpApi
        /**
         * Synchronized so two threads never build clients at once. A client is reused while
         * baseUrl is unchanged, and a new value of api.base.url makes the next read build and
         * cache a fresh one.
         */
        @Synchronized get() {
            val url = baseUrl
            client?.let { if (it.first == url) return it.second }
            val api = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi::class.java)
            client = url to api
            return api
        }

    /**
     * The map's keys become the JSON field names, so callers choose the names the server reads,
     * such as sign and data.
     */
    fun jsonBody(map: Map<String, Any?>): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
}
