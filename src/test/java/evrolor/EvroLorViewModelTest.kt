package evrolor

import Ga.NewBradaDorRepositoryImpl
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.BradaDorEvent
import app.bradador.api.BradaDorApi
import app.common.result.AppError
import app.common.result.AppOptions
import app.common.result.Result
import app.common.result.Result2
import app.domain.wrapper.RepositoryHolder
import app.remote.network.EitherCallAdapterFactory
import com.squareup.moshi.Moshi
import image.url.ImageUrlProvider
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule

/** A host picks the room's cancellation rule: the step loads the rules and saves the pick to the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class EvroLorViewModelTest {

    @get:Rule val api = ApiStandInRule()
    private val moshi = Moshi.Builder().build()
    private lateinit var token: String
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

    /** The step as the registration creates it, once its rules have come from the API. */
    private suspend fun newViewModel() = EvroLorViewModel(EvroLorRepository(repository), RepositoryHolder(repository)).also { vm ->
        withTimeout(10_000) { vm.uiState.first { it.evroLor !is Result2.Loading } }
    }

    @Test
    fun thePickedRuleIsSavedToTheRoomAndTheStepMovesOn() = runBlocking {
        val roomId = newRoomId()
        val viewModel = newViewModel()
        viewModel.onEvent(EvroLorEvent.RoomDetailAttributes((repository.getRoomDetail(roomId) as Result.Success).value))
        val options = viewModel.uiState.value.radioItems
        assertEquals(listOf("Easy", "Medium", "Strong"), options.map { it.attributeValueName })

        SelectionEventHandler(viewModel).invoke(options.last().id)
        NavigateBackAction(viewModel).invoke()

        assertEquals(BradaDorEvent.NavigateToNextStep(roomId), withTimeout(10_000) { viewModel.effectFlow.first() })
        assertEquals("Strong", (repository.getRoomDetail(roomId) as Result.Success).value.cancelRuleType)
        assertEquals(listOf(false, false, true), viewModel.uiState.value.radioItems.map { it.isChecked })
    }

    @Test
    fun withoutAPickNothingIsSavedAndTheChoiceIsAskedFor() = runBlocking {
        val viewModel = newViewModel()
        viewModel.onEvent(EvroLorEvent.SetCancelRuleType(99))
        viewModel.onEvent(EvroLorEvent.SaveClicked)

        val event = withTimeout(10_000) { viewModel.effectFlow.first() }
        assertTrue(((event as BradaDorEvent.ShowError).error as AppError.MessageError).message.isNotEmpty())
        assertTrue(viewModel.uiState.value.showValidationError)
        assertFalse(viewModel.uiState.value.isLoading)
    }

    @Test
    fun aRefusedSaveShowsTheApiErrorAndEndsLoading() = runBlocking {
        val viewModel = newViewModel()
        viewModel.onEvent(EvroLorEvent.SetCancelRuleType(viewModel.uiState.value.radioItems.first().id))
        viewModel.onEvent(EvroLorEvent.SaveClicked)

        val event = withTimeout(10_000) { viewModel.effectFlow.first() }
        assertTrue(event is BradaDorEvent.ShowError)
        assertFalse(viewModel.uiState.value.isLoading)
    }
}
