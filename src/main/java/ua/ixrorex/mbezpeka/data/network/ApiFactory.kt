/*
 * Builds one shared Retrofit client and exposes apiService, the generated ApiService
 * implementation, to the rest of the app. Every request goes through an OkHttp client that allows
 * only modern TLS, logs full bodies with Authorization hidden, and has device type, language and
 * local device time headers added by a network interceptor. The object's properties initialize in
 * declaration order on first access, so retrofit and its client are built before apiService is
 * created from it.
 */
package ua.ixrorex.mbezpeka.data.network

import android.util.Log
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ua.ixrorex.mbezpeka.common.Common

object ApiFactory {
    const val BASE_URL = "https://app-backend.example/api/mobile/v4/"
    private const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * Formats the current moment in the device's default time zone, with no zone offset in the
     * text. A new SimpleDateFormat is made on each call, so no formatter instance is shared
     * between concurrent requests.
     */
    fun getCurrentTime(): String {
        val sdf = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US)
        val currentDate = sdf.format(Calendar.getInstance().time)
        return currentDate.toString()
    }

    private val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(
            RxJava3CallAdapterFactory.create()
        )
        .baseUrl(BASE_URL)
        .client(provideOkhttpClient())
        .build()

    val apiService = retrofit.create(ApiService::class.java)

    private fun provideOkhttpClient(): OkHttpClient {
        // Log lines are truncated to fit the logcat entry limit
        val logging = HttpLoggingInterceptor { message ->
            Log.d("OkHttp", if (message.length > 4096) message.substring(0, 4095) else message)
        }
        val httpClientBuilder = OkHttpClient.Builder()
        // Connections that can't agree on the MODERN_TLS spec fail instead of falling back.
        // Cleartext is not in the list, so plain http URLs are refused.
        httpClientBuilder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
        // This line provides the network headers
        httpClientBuilder.addNetworkInterceptor(NetworkHeadersInterceptor())
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging.redactHeader("Authorization")
        // This is an application interceptor, so it logs the request before the network
        // interceptor runs, and the X- headers don't appear in the log.
        httpClientBuilder.interceptors().add(logging)

        httpClientBuilder.connectTimeout(
            15L,
            TimeUnit.SECONDS
        )     // Set required timeout
        httpClientBuilder.writeTimeout(
            30L,
            TimeUnit.SECONDS
        )        // Set required timeout
        httpClientBuilder.readTimeout(
            30L,
            TimeUnit.SECONDS
        )         // Set required timeout
        return httpClientBuilder.build()
    }

    private fun getLanguage(): String {
        return Common.applicationLanguage
    }

    /**
     * Runs once per network attempt, so a retried or redirected request gets a fresh
     * X-Device-Time.
     */
    class NetworkHeadersInterceptor() : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
            request
                .addHeader("X-Device-Type", "android")
                .addHeader("X-Language", getLanguage())
                .addHeader("X-Device-Time", getCurrentTime())
            return chain.proceed(request.build())
        }
    }
}
