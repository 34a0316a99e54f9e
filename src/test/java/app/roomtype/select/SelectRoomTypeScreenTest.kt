/*
 * Renders SelectRoomTypeScreen inside AppTheme on a plain ComponentActivity under Robolectric.
 * RoomTypeViewModel and NewRoomRegistrationRepositoryImpl run over a Retrofit API pointed at the
 * test server. Interaction goes through semantics nodes: click and scrollDown return null when
 * they cannot act yet. await keeps idling the main looper and sleeping until its reader gives a
 * value, so every step waits for composition and for network results. One test picks a room type
 * and a rent type and reads the saved room back from the API. Another removes the rent type
 * attribute, and a third checks that a refused save shows up as an error event.
 */
package app.roomtype.select

import Ga.NewRoomRegistrationRepositoryImpl
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import api.ApiClient
import app.bradador.NewRoomRegistrationState
import app.bradador.api.RoomRegistrationApi
import app.common.result.AppOptions
import app.common.result.Result
import app.common.result.Result2
import app.semanticsNodes
import app.remote.network.EitherCallAdapterFactory
import app.theme.AppTheme
import com.squareup.moshi.Moshi
import datasource.RoomTypeDataSource
import image.url.ImageUrlProvider
import java.time.Duration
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.ApiStandInRule
import ui.state.StateHolder

/** The first step of registering a room: a host picks the room type and the rent type, against the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class SelectRoomTypeScreenTest {
    @get:Rule val api = ApiStandInRule()
    /**
     * A plain Moshi with no extra adapters, used both by Retrofit's converter and to read the
     * login reply.
     */
    private val moshi = Moshi.Builder().build()

    /**
     * Main becomes an unconfined test dispatcher, so coroutines launched on Main start at once on
     * the caller's thread; tearDown restores it.
     */
    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aHostPicksTheTypesAndTheNewRoomIsSaved() {
        val roomRegistrationApi = roomRegistrationApi(signedIn = true)
        val repository = repository(roomRegistrationApi)
        // The attributes are fetched before the screen is shown and are handed to it already
        // loaded, as Result2.Ok.
        val attributes = runBlocking { (repository.getAttributes() as Result.Success).value }
        val viewModel = RoomTypeViewModel(StateHolder(repository), ApiClient(repository), RoomTypeDataSource(repository))
        // Set by the screen's callback to the new room's id; while it is null, the step has not
        // moved on.
        var next: Long? = null

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                SelectRoomTypeScreen(viewModel, NewRoomRegistrationState(allAttributes = Result2.Ok(attributes))) { next = it }
            }
        }
        val view = activity.window.decorView

        // Nothing picked: the submit marks both picks as missing and saves nothing.
        await(view) { click(view, "Submit") }
        // true.takeIf turns the two error flags into the non-null value that await waits for.
        await(view) { true.takeIf { viewModel.state.value.showSelectedRoomTypeError && viewModel.state.value.showSelectedRentTypeError } }
        assertEquals(null, next)

        await(view) { click(view, "Villa") }
        // The rent types lie below the room types: the list scrolls down to them.
        await(view, { "rent types ${viewModel.state.value.roomRentTypes}" }) { click(view, "Whole place") ?: scrollDown(view) }
        await(view) { click(view, "Submit") }
        // await returns once the callback has set next, which holds the saved room's id.
        val roomId = await(view) { next }

        val saved = runBlocking { (roomRegistrationApi.getRoomDetailById(roomId) as Result.Success).value }
        assertEquals(1L, saved.roomTypeId)
        // single fails unless exactly one RentType attribute was saved; the test expects value id
        // "1" for the "Whole place" pick.
        val rentType = saved.roomAreas.orEmpty().flatMap { it.cynoVo.orEmpty() }.single { it.attributeId == "RentType" }
        assertEquals("1", rentType.attributeValueId)
    }

    @Test
    fun attributesWithoutARentTypeStillShowTheRoomTypes() {
        val repository = repository(roomRegistrationApi(signedIn = true))
        // Every attribute named RentType is removed before the screen receives the list, so
        // picking a room type finds no rent types.
        val attributes = runBlocking { (repository.getAttributes() as Result.Success).value }.filter { it.attributeName != "RentType" }
        val viewModel = RoomTypeViewModel(StateHolder(repository), ApiClient(repository), RoomTypeDataSource(repository))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme { SelectRoomTypeScreen(viewModel, NewRoomRegistrationState(allAttributes = Result2.Ok(attributes))) {} }
        }
        val view = activity.window.decorView

        await(view) { click(view, "Villa") }
        // With no rent type attribute present, the state holds Result2.Empty after a room type is
        // picked.
        assertEquals(Result2.Empty, viewModel.state.value.roomRentTypes)
    }

    @Test
    fun aRefusedSaveIsReportedAndTheStepStays() = runBlocking {
        // Not signed in: the API refuses the save.
        val repository = repository(roomRegistrationApi(signedIn = false))
        val viewModel = RoomTypeViewModel(StateHolder(repository), ApiClient(repository), RoomTypeDataSource(repository))
        // The room types' load resumes on the HTTP thread here (the test's unconfined Main): let it
        // write its state before the save does.
        withTimeout(10_000) { viewModel.state.first { it.roomTypes !is Result2.Loading<*> } }
        // The room type is set directly on the view model, bypassing the screen;
        // showSelectedRoomTypeError staying false below shows the required-field check passed and
        // a save was attempted.
        viewModel.setRoomTypeId(1)
        viewModel.setSelectedRoomTypeName("1")
        CheckRequiredFieldsAction(viewModel).invoke()

        assertTrue(withTimeout(10_000) { viewModel.eventFlow.first() } is RoomTypeEvent.ShowError)
        // After the refusal, isSaving is false again, and no room type error is shown because a
        // type was set.
        assertEquals(false, viewModel.state.value.isSaving)
        assertEquals(false, viewModel.state.value.showSelectedRoomTypeError)
    }

    private fun roomRegistrationApi(signedIn: Boolean): RoomRegistrationApi {
        val builder = OkHttpClient.Builder()
        if (signedIn) {
            // A blocking login on the test thread. body!! fails if the reply has no body, and the
            // access_token field read below has to be a string.
            val login = OkHttpClient().newCall(
                Request.Builder().url(api.baseUrl + "api/v1/identity/login")
                    .post("""{"userName":"09120000001","password":"host-pass-1"}""".toRequestBody("application/json".toMediaType()))
                    .build()
            ).execute().use { it.body!!.string() }
            val token = moshi.adapter(Map::class.java).fromJson(login)!!["access_token"] as String
            // Every request from this client then carries the token as a Bearer Authorization
            // header. With signedIn false, no header is added and the server refuses the save.
            builder.addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        }
        // Moshi converts the bodies and EitherCallAdapterFactory adapts the calls; the tests read
        // the API's replies as Result values.
        return Retrofit.Builder().baseUrl(api.baseUrl).client(builder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallAdapterFactory())
            .build().create(RoomRegistrationApi::class.java)
    }

    /** The registration repository as RoomRegistrationModule.buildRemoteService() builds it. */
    private fun repository(roomRegistrationApi: RoomRegistrationApi): NewRoomRegistrationRepositoryImpl {
        // Both base URLs point at the test server, and the remaining options return fixed answers.
        val options = object : AppOptions {
            override fun apiBaseUrl() = api.baseUrl
            override fun webBaseUrl() = api.baseUrl
            override fun isPersian() = true
            override fun isDebugMode() = false
            override fun isFeatureEnabled() = false
        }
        return NewRoomRegistrationRepositoryImpl(roomRegistrationApi, ImageUrlProvider(options))
    }

    /**
     * Collects the texts of a node and of all its descendants, so a clickable node whose label
     * sits on a child still matches.
     */
    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::ownTexts)

    /** Clicks the enabled clickable node that shows [text]; null while there is none. */
    private fun click(view: View, text: String): Unit? = runCatching { semanticsNodes(view) }.getOrDefault(emptyList())
        .firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && text in ownTexts(n) &&
                n.config.getOrNull(SemanticsProperties.Disabled) == null
        }?.let { n -> n.config[SemanticsActions.OnClick].action!!.invoke(); Unit }

    /** Scrolls the list down a screen; null, so that await tries again. */
    private fun scrollDown(view: View): Unit? {
        // Scrolls the first node offering ScrollBy down by 600 pixels; if there is none, it does
        // nothing.
        runCatching { semanticsNodes(view) }.getOrDefault(emptyList())
            .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f) }
        return null
    }

    /**
     * Tries up to 250 times. Each try advances the main looper's clock by 20 ms and runs what is
     * due, then sleeps 20 ms of real time so HTTP threads can answer. That gives about 5 s of
     * looper time and at least 5 s of real time before it gives up.
     */
    private fun <T : Any> await(view: View, describe: () -> String = { "" }, read: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(20)
        }
        // On timeout, the error lists every text on screen plus describe(), to show where the flow
        // stopped.
        val texts = runCatching { semanticsNodes(view) }.getOrDefault(emptyList())
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        error("no value in time; on screen: $texts ${describe()}")
    }
}
