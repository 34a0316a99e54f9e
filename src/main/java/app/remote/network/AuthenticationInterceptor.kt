/*
 * Adds authentication and client-description headers to every outgoing OkHttp request. The auth
 * token is fetched synchronously before each request, and version values come from the injected
 * ErrorDetails getters. Device brand, model and SDK level are read from android.os.Build. Because
 * OkHttp's header() replaces any existing value, these headers override the same names set
 * elsewhere.
 */
package app.remote.network

import app.common.result.ErrorDetails
import app.network.UserInfoProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthenticationInterceptor(
    private val buildConfigProvider: ErrorDetails,
    private val userInfoProvider: UserInfoProvider,
    ) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Interceptors run synchronously on OkHttp's thread, so runBlocking blocks that thread
        // until the suspend token lookup returns.
        val authToken = runBlocking { userInfoProvider.getAuthToken() }

        val request = chain.request().newBuilder()
            .header("Authorization", "${authToken.type} ${authToken.token}")
            .header("app-version", buildConfigProvider.getCode().toString())
            .header("app-version-name", buildConfigProvider.getMessage())
            .header("app-client", "guest")

        var header = "${android.os.Build.BRAND}" + " " + android.os.Build.MODEL
        request.header("device-model", header)
        header = android.os.Build.VERSION.SDK_INT.toString()
        request.header("device-sdk", header)
        // With getMessage() "m" and getCode() 7, this yields "app:m(7)@brand model".
        header = "app:" + buildConfigProvider.getMessage() + "(" + buildConfigProvider.getCode() + ")" + "@" + "${android.os.Build.BRAND} ${android.os.Build.MODEL}"
        request.header("User-Agent", header)

        // Only the rebuilt copy carries the headers; the original request is left unchanged.
        return chain.proceed(request.build())
    }
}
