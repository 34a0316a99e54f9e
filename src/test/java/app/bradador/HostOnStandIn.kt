package app.bradador

import Ga.NewRoomRegistrationRepositoryImpl
import app.bradador.api.RoomRegistrationApi
import app.common.result.AppOptions
import app.remote.network.EitherCallAdapterFactory
import com.squareup.moshi.Moshi
import image.url.ImageUrlProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule

/**
 * The stand-in's first host, signed in, with the room registration's API and repository built as
 * RoomRegistrationModule.buildRemoteService() builds them.
 */
internal class HostOnStandIn(private val api: ApiStandInRule) {
    /**
     * Declared first because the token initializer calls post, which reads moshi; property
     * initializers run in order.
     */
    private val moshi = Moshi.Builder().build()
    /**
     * The login goes without a bearer; the cast fails if the response has no string access_token.
     */
    val token: String = post("api/v1/identity/login", """{"userName":"09120000001","password":"host-pass-1"}""", null)["access_token"] as String
    /**
     * The interceptor rebuilds each request with the Authorization header before it is sent.
     */
    val roomRegistrationApi: RoomRegistrationApi = Retrofit.Builder().baseUrl(api.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(EitherCallAdapterFactory())
        .build().create(RoomRegistrationApi::class.java)
    val repository = NewRoomRegistrationRepositoryImpl(roomRegistrationApi, ImageUrlProvider(object : AppOptions {
        override fun apiBaseUrl() = api.baseUrl
        override fun webBaseUrl() = api.baseUrl
        override fun isPersian() = true
        override fun isDebugMode() = false
        override fun isFeatureEnabled() = false
    }))

    /** Starts a new room of type 1 for the host, as the room type step saves it, and answers its id. */
    fun newRoomId(roomName: String? = null): Long {
        // A name adds a JSON field: "A" makes the body
        // {"creationStep":"RoomType","roomTypeId":1,"roomName":"A"}; null adds nothing.
        val name = roomName?.let { ""","roomName":"$it"""" }.orEmpty()
        // Moshi's untyped Map adapter reads JSON numbers as Double, hence the cast to Double
        // before toLong.
        return (post("api/v2/RoomRegistration/SaveRoom", """{"creationStep":"RoomType","roomTypeId":1$name}""", token)["roomId"] as Double).toLong()
    }

    private fun post(path: String, json: String, bearer: String?): Map<*, *> {
        val request = Request.Builder().url(api.baseUrl + path).post(json.toRequestBody("application/json".toMediaType()))
        // The header is set only when a bearer is given, as for every call after login.
        bearer?.let { request.header("Authorization", "Bearer $it") }
        // A fresh client has no token interceptor; use closes the response, and the !! throws on a
        // missing body or a JSON null.
        return OkHttpClient().newCall(request.build()).execute().use { moshi.adapter(Map::class.java).fromJson(it.body!!.string())!! }
    }
}
