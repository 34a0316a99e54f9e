package app.peldadex

import Ga.NewBradaDorRepositoryImpl
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.api.BradaDorApi
import app.common.result.AppOptions
import app.domain.wrapper.RepositoryHolder
import app.remote.network.EitherCallAdapterFactory
import com.squareup.moshi.Moshi
import holder2.RoomAreaSaveRepo
import holder2.ServiceHolder
import holder2.ValueHolder
import image.url.ImageUrlProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import listing.Result as ListingResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import room.model.RoomArea
import stubs.server.ApiStandInRule

/** The rules of the bedroom and living-room step's view model, against the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class BedroomLivingRulesTest {
    @get:Rule val api = ApiStandInRule()
    private val moshi = Moshi.Builder().build()
    private lateinit var token: String
    private lateinit var viewModel: BedroomLivingViewModel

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
        val bradaDorApi = Retrofit.Builder().baseUrl(api.baseUrl).client(client)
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
        val repository = NewBradaDorRepositoryImpl(bradaDorApi, ImageUrlProvider(options))
        viewModel = BedroomLivingViewModel(RepositoryHolder(repository), RoomAreaSaveRepo(repository), ValueHolder(repository), ServiceHolder(repository))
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

    private suspend fun awaitAreas(count: Int) = withTimeout(10_000) {
        while (viewModel.state.value.roomAreas.getOrNull()?.size != count) delay(20)
    }

    @Test
    fun aSavedHallIsNoLongerCountedAsOneToDefine() = runBlocking {
        viewModel.onValueChanged(newRoomId())
        awaitAreas(0)
        // The host says there are two living rooms; both are still to define.
        HallCountChanged(viewModel)(2)
        assertEquals(2, viewModel.state.value.hallCount)

        viewModel.saveRoomArea(RoomArea(0, "Hall", null, emptyList(), null))
        awaitAreas(1)
        assertEquals(1, viewModel.state.value.hallCount)
        assertEquals(1, viewModel.state.value.hallAreas.size)
        // The field shows the total; a typed total counts only the halls beyond the saved one.
        HallCountChanged(viewModel)(3)
        assertEquals(2, viewModel.state.value.hallCount)
    }

    @Test
    fun withoutALivingRoomOrWithAnUnknownAreaTheStepReportsAFailure() = runBlocking {
        viewModel.onValueChanged(newRoomId())
        awaitAreas(0)
        launch { viewModel.validateInputsAndSave() }
        assertTrue(withTimeout(10_000) { viewModel.eventFlow.first() } is ListingResult.Failure)

        val before = viewModel.state.value
        launchDelete(987654321L)
        assertTrue(withTimeout(10_000) { viewModel.eventFlow.first() } is ListingResult.Failure)
        assertEquals(before, viewModel.state.value)
    }

    private fun launchDelete(id: Long) = DeleteRoomAreaRequestHandler(viewModel)(id)
}
