package app.peldadex

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.HostOnStandIn
import app.bradador.NewBradaDorState
import app.common.result.Result
import app.common.result.Result2
import app.domain.wrapper.RepositoryHolder
import app.p13.semanticsNodes
import app.theme.AppTheme
import holder2.RoomAreaSaveRepo
import holder2.ServiceHolder
import holder2.ValueHolder
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule

/**
 * The bedroom and living-room step of registering a room, on its screen against the API stand-in: a
 * host defines a living room and a bedroom in their sheets and goes on; without a living room the
 * step does not go on.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class BedroomAndLivingRoomScreenTest {
    @get:Rule val api = ApiStandInRule()

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aHostDefinesTheAreasAndTheStepIsSaved() {
        val host = HostOnStandIn(api)
        val repository = host.repository
        val roomId = host.newRoomId()
        val detail = runBlocking { (repository.getRoomDetail(roomId) as Result.Success).value }
        val viewModel = BedroomLivingViewModel(
            RepositoryHolder(repository), RoomAreaSaveRepo(repository), ValueHolder(repository), ServiceHolder(repository)
        )
        var next = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                BedroomAndLivingRoomScreen(NewBradaDorState(roomId = roomId, roomDetail = Result2.Ok(detail)), viewModel, roomId, {}, { next++ })
            }
        }
        val view = activity.window.decorView
        await(view) { viewModel.state.value.roomAreas.asOk() }

        // No living room yet: the step stays.
        await(view) { click(view, "Next") }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertEquals(0, next)

        // The bedroom sheet comes first, the living-room sheet second; each saves a new area.
        await(view) { click(view, "Save", 1) }
        await(view) { viewModel.state.value.hallAreas.singleOrNull() }
        await(view) { click(view, "Save", 0) }
        await(view) { viewModel.state.value.bedRoomAreas.singleOrNull() }
        await(view) { click(view, "Next") }
        await(view) { next.takeIf { it == 1 } }

        val saved = runBlocking { (host.bradaDorApi.getRoomDetailById(roomId) as Result.Success).value }
        assertEquals("BedRoom", saved.creationStep)
        assertEquals(listOf("BedRoom", "Hall", "Self"), saved.roomAreas.orEmpty().mapNotNull { it.roomAreaType }.sorted())
        val bedding = saved.roomAreas.orEmpty().single { it.roomAreaType == "Self" }.cynoVo.orEmpty().associate { it.attributeId to it.value }
        assertEquals(mapOf("NumberOfBedSet" to "0", "NumberOfExtraBlanket" to "0"), bedding)
    }

    private fun ownTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::ownTexts)

    /** Clicks the [index]th enabled clickable node that shows [text]; null while there is none. */
    private fun click(view: View, text: String, index: Int = 0): Unit? = runCatching { semanticsNodes(view) }.getOrDefault(emptyList())
        .filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && text in ownTexts(n) &&
                n.config.getOrNull(SemanticsProperties.Disabled) == null
        }.getOrNull(index)?.let { n -> n.config[SemanticsActions.OnClick].action!!.invoke(); Unit }

    private fun <T : Any> await(view: View, read: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            read()?.let { return it }
            Thread.sleep(20)
        }
        val texts = runCatching { semanticsNodes(view) }.getOrDefault(emptyList())
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        error("no value in time; on screen: $texts")
    }
}
