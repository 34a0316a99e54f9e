package ir.cyvimex

import app.common.result.AppOptions
import com.squareup.moshi.Moshi
import image.url.ImageUrlProvider
import ir.cyvimex.new_room_registration.data.model.location.SaveLocationInformationDto
import ir.cyvimex.new_room_registration.data.model.room_detail.RoomDetailDto
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomDetail
import ir.cyvimex.remote.model.ErrorModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import stubs.server.ApiStandInRule

/** A host saves the location step of a new room on the API stand-in and reads the room back for the next step. */
class RegistrationStepTest {

    @get:Rule val api = ApiStandInRule()
    private val moshi = Moshi.Builder().build()
    private val http = OkHttpClient()
    private val images = ImageUrlProvider(object : AppOptions {
        override fun apiBaseUrl() = api.baseUrl
        override fun webBaseUrl() = api.baseUrl
        override fun isPersian() = true
        override fun isDebugMode() = false
        override fun isFeatureEnabled() = false
    })

    /**
     * A non-null body makes the request a POST with a JSON body; without one, it stays a GET. A
     * token adds the Bearer Authorization header.
     */
    private fun call(path: String, token: String?, body: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(api.baseUrl + path).apply {
            token?.let { header("Authorization", "Bearer $it") }
            body?.let { post(it.toRequestBody("application/json".toMediaType())) }
        }.build()
        // use closes the response; error statuses are returned, not thrown, so tests can assert on
        // a 400 or 401.
        return http.newCall(request).execute().use { it.code to it.body!!.string() }
    }

    private fun signIn(): String {
        // The login status is ignored; a failed login shows up below, when the access_token lookup
        // or cast fails.
        val (_, body) = call("api/v1/identity/login", null, """{"userName":"09120000001","password":"host-pass-1"}""")
        return moshi.adapter(Map::class.java).fromJson(body)!!["access_token"] as String
    }

    @Test
    fun savedLocationStepComesBackInTheRoomDetail() {
        val token = signIn()
        // creationStep "RoomLocation" with no roomId is accepted as the first step and creates the
        // room, whose id comes back in the response.
        val request = SaveLocationInformationDto.Request(
            address = "Beach road 4", cityId = 13, countryId = 1, stateId = 2, creationStep = "RoomLocation",
            latitude = 36.9, longitude = 50.6, zipCode = "4691",
        )
        val (status, body) = call(
            "api/v2/RoomRegistration/SaveRoom", token,
            moshi.adapter(SaveLocationInformationDto.Request::class.java).toJson(request),
        )
        // The response body is the failure message, so a wrong status shows the API's reply.
        assertEquals(body, 200, status)
        val saved = moshi.adapter(SaveLocationInformationDto.Response::class.java).fromJson(body)!!

        val (_, detailJson) = call("api/v3/Rooms/GetRoomDetailByIdAsync?roomId=${saved.roomId}", token)
        val detail = moshi.adapter(RoomDetailDto::class.java).fromJson(detailJson)!!.toRoomDetail(images)
        assertEquals(saved.roomId, detail.roomId)
        assertEquals("Beach road 4", detail.address)
        assertEquals(13L, detail.cityId)
        // A delta of 0.0 requires the latitude to come back exactly as 36.9.
        assertEquals(36.9, detail.latitude!!, 0.0)
    }

    @Test
    fun laterStepWithoutRoomIsRefusedWithTheApisError() {
        val token = signIn()
        val (status, body) = call(
            "api/v2/RoomRegistration/SaveRoom", token,
            moshi.adapter(SaveLocationInformationDto.Request::class.java)
                .toJson(SaveLocationInformationDto.Request(creationStep = "RoomCapacity")),
        )
        assertEquals(400, status)
        assertEquals("roomId is required", moshi.adapter(ErrorModel::class.java).fromJson(body)!!.message)
        // A detail read without a token is refused with 401 before the room id is looked at.
        assertEquals(401, call("api/v3/Rooms/GetRoomDetailByIdAsync?roomId=600", null).first)
    }
}
