package app.roomcapacity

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
import org.junit.runner.RunWith
import androidx.test.ext.junit.runners.AndroidJUnit4
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule
import ui.state.StateHolder

/** A host sets the room's capacity and times: the capacity step saves them through the registration repository to the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class RoomCapacityViewModelTest {

    @get:Rule val api = ApiStandInRule()
    private val moshi = Moshi.Builder().build()
    private lateinit var token: String
    private lateinit var bradaDorApi: BradaDorApi
    private lateinit var repository: NewBradaDorRepositoryImpl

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

    private fun newRoomId(): Long {
        val created = OkHttpClient().newCall(
            Request.Builder().url(api.baseUrl + "api/v2/RoomRegistration/SaveRoom")
                .header("Authorization", "Bearer $token")
                .post("""{"creationStep":"RoomType","roomTypeId":1}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { it.body!!.string() }
        return (moshi.adapter(Map::class.java).fromJson(created)!!["roomId"] as Double).toLong()
    }

    @Test
    fun capacityAndTimesReachTheRoomAndMoveToTheNextStep() = runBlocking {
        val roomId = newRoomId()
        val viewModel = RoomCapacityViewModel(StateHolder(repository))
        viewModel.onEvent(RoomCapacityEvent.ProcessRoomDetailAttributes(repository.getRoomDetail(roomId).asSuccess()!!.value))
        viewModel.onEvent(RoomCapacityEvent.SetRoomPersonCount(4))
        viewModel.onEvent(RoomCapacityEvent.SetRoomExtraPersonCount(2))
        viewModel.onEvent(RoomCapacityEvent.SelectCheckInStartTime(viewModel.state.value.hourOptions[14].key))
        viewModel.onEvent(RoomCapacityEvent.SelectCheckInEndTime("20:00"))
        viewModel.onEvent(RoomCapacityEvent.SelectCheckOutTime(viewModel.state.value.hourOptions[9].key))
        viewModel.onEvent(RoomCapacityEvent.SetMinBookingNights(2))
        viewModel.onEvent(RoomCapacityEvent.Confirm)

        assertEquals(BradaDorEvent.NavigateToNextStep(roomId), withTimeout(10_000) { viewModel.eventFlow.first() })
        val saved = (bradaDorApi.getRoomDetailById(roomId) as Result.Success).value.toRoomDetail(repository.imageUrlProvider)
        assertEquals(listOf("14:00", "20:00", "09:00", 2), listOf(saved.checkInStart, saved.checkInEnd, saved.checkOut, saved.minNights))
        val counts = saved.roomAreas!!.flatMap { it.cynoVo.orEmpty() }.associate { it.attributeId to it.value }
        assertEquals("4", counts["PersonCapacity"])
        assertEquals("2", counts["ExtraPersonCapacity"])
    }

    @Test
    fun withoutPersonsNothingIsSavedAndTheFirstProblemIsShown() = runBlocking {
        val viewModel = RoomCapacityViewModel(StateHolder(repository))
        viewModel.onEvent(RoomCapacityEvent.Confirm)

        val event = withTimeout(10_000) { viewModel.eventFlow.first() }
        assertEquals("تعداد نفرات باید بیشتر از صفر باشد", ((event as BradaDorEvent.ShowError).error as AppError.MessageError).message)
    }
}
