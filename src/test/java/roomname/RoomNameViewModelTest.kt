package roomname

import Ga.NewBradaDorRepositoryImpl
import app.bradador.BradaDorEvent
import app.bradador.api.BradaDorApi
import app.common.result.AppError
import app.common.result.AppOptions
import app.common.result.Result
import app.remote.network.EitherCallAdapterFactory
import com.squareup.moshi.Moshi
import image.url.ImageUrlProvider
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule
import ui.state.StateHolder

/** A host names a new room: the room name step saves through the registration repository to the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
class RoomNameViewModelTest {

    @get:Rule val api = ApiStandInRule()
    private val moshi = Moshi.Builder().build()
    private lateinit var token: String
    private lateinit var repository: NewBradaDorRepositoryImpl
    private lateinit var bradaDorApi: BradaDorApi

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val login = OkHttpClient().newCall(
            Request.Builder().url(api.baseUrl + "api/v1/identity/login")
                .post("""{"userName":"09120000001","password":"host-pass-1"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.body!!.string() }
        token = moshi.adapter(Map::class.java).fromJson(login)!!["access_token"] as String
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        bradaDorApi = Retrofit.Builder().baseUrl(api.baseUrl).client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallAdapterFactory())
            .build().create(BradaDorApi::class.java)
        val options = object : AppOptions {
            override fun apiBaseUrl() = api.baseUrl
            override fun webBaseUrl() = api.baseUrl
            override fun isPersian() = true
            override fun isDebugMode() = false
            override fun isFeatureEnabled() = false
        }
        repository = NewBradaDorRepositoryImpl(bradaDorApi, ImageUrlProvider(options))
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun newRoomDetail() = runBlocking {
        val created = OkHttpClient().newCall(
            Request.Builder().url(api.baseUrl + "api/v2/RoomRegistration/SaveRoom")
                .header("Authorization", "Bearer $token")
                .post("""{"creationStep":"RoomType","roomTypeId":1}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.body!!.string() }
        val roomId = (moshi.adapter(Map::class.java).fromJson(created)!!["roomId"] as Double).toLong()
        (bradaDorApi.getRoomDetailById(roomId) as Result.Success).value.toRoomDetail(repository.imageUrlProvider)
    }

    @Test
    fun savedNameAndDescriptionReachTheRoomAndMoveToTheNextStep() = runBlocking {
        val detail = newRoomDetail()
        val viewModel = RoomNameViewModel(StateHolder(repository))
        viewModel.onEvent(RoomDetailAction.SetRoomDetail(detail))
        viewModel.onEvent(RoomDetailAction.UpdateRoomName("Sea view cottage"))
        viewModel.onEvent(RoomDetailAction.UpdateRoomDescription("Two rooms by the beach"))
        viewModel.onEvent(RoomDetailAction.ResetAction)

        assertEquals(BradaDorEvent.NavigateToNextStep(detail.roomId!!), withTimeout(10_000) { viewModel.eventFlow.first() })
        val saved = (bradaDorApi.getRoomDetailById(detail.roomId!!) as Result.Success).value.toRoomDetail(repository.imageUrlProvider)
        assertEquals("Sea view cottage", saved.roomName)
        assertEquals("Two rooms by the beach", saved.description)
    }

    @Test
    fun blankNameIsRefusedAndOverlongInputIsDropped() = runBlocking {
        val detail = newRoomDetail()
        val viewModel = RoomNameViewModel(StateHolder(repository))
        viewModel.onEvent(RoomDetailAction.SetRoomDetail(detail))
        viewModel.onEvent(RoomDetailAction.UpdateRoomName("x".repeat(81)))
        viewModel.onEvent(RoomDetailAction.UpdateRoomDescription("Two rooms by the beach"))
        viewModel.onEvent(RoomDetailAction.ResetAction)

        val event = withTimeout(10_000) { viewModel.eventFlow.first() }
        assertEquals(
            "نام اقامتگاه نمی\u200cتواند خالی باشد.",
            ((event as BradaDorEvent.ShowError).error as AppError.MessageError).message,
        )
        val unchanged = (bradaDorApi.getRoomDetailById(detail.roomId!!) as Result.Success).value.toRoomDetail(repository.imageUrlProvider)
        assertEquals(null, unchanged.roomName)
    }
}
