package app.hosting.remote

import app.network.UserManager
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpURLConnection

/**
 * The client's sign-out interceptor: a response that says the session's token is no longer
 * accepted (401) signs the user out. The response itself goes back to the caller unchanged.
 */
class AuthInterceptor(private val userManager: UserManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            userManager.signOutUser()
        }
        return response
    }
}
