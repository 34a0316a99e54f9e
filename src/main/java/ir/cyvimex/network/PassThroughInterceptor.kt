/*
 * Forwards every request unchanged to the next OkHttp chain step and returns that response.
 */
package ir.cyvimex.network

import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return chain.proceed(originalRequest)
    }
}
