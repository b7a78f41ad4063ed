package com.welvovel.app.network.api

import com.welvovel.app.network.api.response.BaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds the three services. Their base URLs come from the setting `app.api.baseUrl` (a system
 * property, default this machine on port 8080): the main API answers under <base>api/, MeuBeat
 * under <base>meubeat/ and MovTv under <base>movtv/.
 */
object RetrofitClient {

    const val KEY_BASE_URL = "app.api.baseUrl"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
    private const val DEFAULT_TIMEOUT = 60L

    private val gson = Gson()
    private val client = OkHttpClient()
    private val services = HashMap<String, Any>()

    private val baseUrl: String
        get() = System.getProperty(KEY_BASE_URL, DEFAULT_BASE_URL)!!.let { if (it.endsWith("/")) it else "$it/" }

    /**
     * [baseUrl] replaces the main API address when given; [timeout] is in seconds.
     */
    @JvmStatic
    @JvmOverloads
    fun getApiService(baseUrl: String? = null, timeout: Long = DEFAULT_TIMEOUT): ApiService =
        create(baseUrl ?: this.baseUrl + "api/", timeout, ApiService::class.java)

    @JvmStatic
    fun getMeuBeatApiService(): MeuBeatApiService =
        create(baseUrl + "meubeat/", DEFAULT_TIMEOUT, MeuBeatApiService::class.java)

    @JvmStatic
    fun getMovTvApiService(): MovTvApiService =
        create(baseUrl + "movtv/", DEFAULT_TIMEOUT, MovTvApiService::class.java)

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun <T> create(url: String, timeout: Long, service: Class<T>): T =
        services.getOrPut("${service.name} $url $timeout") {
            Retrofit.Builder()
                .baseUrl(url)
                .client(
                    client.newBuilder()
                        .connectTimeout(timeout, TimeUnit.SECONDS)
                        .readTimeout(timeout, TimeUnit.SECONDS)
                        .writeTimeout(timeout, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(OriginalConverterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service) as Any
        } as T

    /**
     * Parses a body with Gson and keeps the raw JSON in [BaseResponse.getOriginal], which the
     * callers parse again into their own types.
     */
    private class OriginalConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            val adapter = gson.getAdapter(TypeToken.get(type))
            return Converter<ResponseBody, Any?> { body ->
                body.use {
                    val raw = it.string()
                    adapter.fromJson(raw).also { value ->
                        if (value is BaseResponse) value.original = raw
                    }
                }
            }
        }
    }
}
