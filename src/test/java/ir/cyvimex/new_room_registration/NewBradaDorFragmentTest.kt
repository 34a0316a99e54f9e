package ir.cyvimex.new_room_registration

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.common.result.Result2
import app.roomtype.select.RoomTypeViewModel
import location.information.LocationInformationViewModel
import app.roomtype.select.saveRoomType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.semanticsNodes
import ir.cyvimex.app.start.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn

/**
 * A signed-in host opens the room registration link (as the host screens do) with no room: the app
 * shows the registration screen with its first step, the room type, whose types come from the API;
 * saving the host's pick registers a new room of that type and the screen loads it for the next step.
 */
@RunWith(AndroidJUnit4::class)
class NewBradaDorFragmentTest {

    @Test
    fun aHostRegistersTheTypeOfANewRoom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        // Snapshot of existing room ids: the new room is the one id outside this set, and single()
        // below fails if none or several appeared.
        val roomsBefore = synchronized(store) { store.rooms.keys.toSet() }

        val activity = RegistrationSteps.open(app, Args()).get()

        // The first stored room type is the host's pick; its id is what the saved room must carry.
        val type = synchronized(store) { store.roomTypes.first() }
        // Waits for the title and for loaded room types, so the first step's view model exists and
        // can be driven directly.
        waitFor(activity) { it.contains(app.getString(R.string.bradaDor_act_title)) && roomTypeStep(activity)?.state?.value?.roomTypes is Result2.Ok }
        // The first step (the room type) saves the host's picks; its next step follows.
        val step = roomTypeStep(activity)!!
        step.setRoomTypeId((type["id"] as Number).toLong())
        step.setSelectedRoomTypeName("1")
        // saveRoomType is a suspend function, so it is launched in the step's own viewModelScope.
        step.viewModelScope.launch { step.saveRoomType() }
        waitFor(activity) { synchronized(store) { store.rooms.keys.any { it !in roomsBefore } } && registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail is Result2.Ok }
        val created = synchronized(store) { store.rooms.filterKeys { it !in roomsBefore }.values.single() }
        // Store values are generic Numbers, so both sides are converted to Long before comparing.
        assertEquals(host, (created["hostId"] as Number).toLong())
        assertEquals((type["id"] as Number).toLong(), (created["roomTypeId"] as Number).toLong())
        // The next step, the room's location, opens for the new room.
        waitFor(activity) { RegistrationSteps.step<LocationInformationViewModel>(activity)?.uiState?.value?.countries is Result2.Ok && registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomId == created["id"] }
    }

    @Test
    fun whenTheAttributesCannotLoadTheScreenOffersToTryAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RegistrationSteps.signInHost(api, app)
        val port = api.baseUrl.substringAfterLast(':').trimEnd('/').toInt()
        api.stop()

        val activity = RegistrationSteps.open(app, Args()).get()

        val tryAgain = app.getString(R.string.bradaDor_try_again)
        waitFor(activity) { it.contains(tryAgain) }
        api = ApiStandIn.start(port)
        RegistrationSteps.signInHost(api, app)
        click(activity, tryAgain)
        // Passes only once the try again text is gone and the room types have loaded.
        waitFor(activity) { texts -> tryAgain !in texts && roomTypeStep(activity)?.state?.value?.roomTypes is Result2.Ok }
    }

    /** Clicks the node that shows [text], or the clickable node that holds it. */
    private fun click(activity: Activity, text: String) {
        // first throws if no node shows the text.
        var node: SemanticsNode? = semanticsNodes(activity.window.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // Walks up from the text node to the nearest ancestor with an OnClick action; if none is
        // found, the `!!` below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs a frame so the click's effects are processed before the next check.
        RegistrationSteps.frame()
    }

    private fun registration(activity: Activity) = RegistrationSteps.registration(activity)

    /** The first step's view model, in the view model store of its NavHost entry under the registration fragment. */
    private fun roomTypeStep(activity: Activity): RoomTypeViewModel? = RegistrationSteps.step(activity)

    /**
     * Checks the condition up to 300 times with one frame in between; if it still fails, it
     * asserts with a diagnostic message.
     */
    private fun waitFor(activity: Activity, seen: (List<String>) -> Boolean) {
        repeat(300) {
            if (seen(AppStart.texts(activity))) return
            RegistrationSteps.frame()
        }
        // Reached only on timeout: collects the names of every fragment in the tree, recursing
        // through child fragment managers.
        fun names(fm: androidx.fragment.app.FragmentManager): List<String> =
            fm.fragments.flatMap { listOf(it.javaClass.simpleName) + names(it.childFragmentManager) }
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val registration = fm.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewBradaDorFragment>().firstOrNull()
        val state = registration?.roomRegistrationViewModel?.roomState?.value
        // Lists each view model in the store, plus those in nested ViewModelStores found by
        // reflection in its Map fields, with its state cut to 400 characters.
        fun vms(store: androidx.lifecycle.ViewModelStore): List<String> = store.keys().flatMap { key ->
            val vm = store.get(key)!!
            val inner = vm.javaClass.declaredFields.filter { Map::class.java.isAssignableFrom(it.type) }.flatMap { f ->
                f.isAccessible = true
                (f.get(vm) as Map<*, *>).values.filterIsInstance<androidx.lifecycle.ViewModelStore>().flatMap { vms(it) }
            }
            // View models without a getState that returns a StateFlow give null here instead of
            // throwing.
            val st = runCatching { (vm.javaClass.getMethod("getState").invoke(vm) as kotlinx.coroutines.flow.StateFlow<*>).value }.getOrNull()
            listOf("${vm.javaClass.simpleName} ${st.toString().take(400)}") + inner
        }
        val models = registration?.let { vms(it.viewModelStore) }
        // Checks the condition one last time; the message appears only when it fails.
        assertTrue("${names(fm)} ${state?.roomDetail} ${AppStart.texts(activity)} $models", seen(AppStart.texts(activity)))
    }

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
