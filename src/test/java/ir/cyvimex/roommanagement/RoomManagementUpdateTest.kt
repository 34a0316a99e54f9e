package ir.cyvimex.roommanagement

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Parcel
import android.util.Base64
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import ir.cyvimex.host.HostStart
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.RoomImageArg
import app.model.HostRoomDay
import app.semanticsNodes
import navigation2.navigateToUri
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.roommanagement.discounting.DiscountingDialog
import java.time.ZoneId
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn

/**
 * From the app's start, the host opens a room's management by its link (as the host's room list does)
 * and gives a day of the room's calendar a discount: the server keeps it, and the screen closes and
 * tells the screen under it (the room list) to refresh.
 */
@RunWith(AndroidJUnit4::class)
class RoomManagementUpdateTest {

    @Test
    fun aSavedDiscountClosesTheScreenAndRefreshesTheRoomList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(api.store) { api.store.rooms.values.first { (it["hostId"] as Number).toLong() == host } }
        val parcel = Parcel.obtain()
        RoomImageArg((room["id"] as Number).toLong(), "Sea view", null).writeToParcel(parcel, 0)
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP).also { parcel.recycle() }
        val activity = AppStart.launch().get()
        // The host's screens open a room's management by its link (navigation2.navigateToUri).
        val main = await { find<NavHostFragment>(activity)?.navController?.takeIf { it.currentDestination != null } }
        main.navigateToUri(Uri.parse("cyvimex://room_management?extraData=$extraData"))

        val fragment = await { find<RoomManagementFragment>(activity)?.takeIf { it.viewModel.uiState.value.months.getOrNull() != null } }
        val navController = fragment.findNavController()
        val below = navController.previousBackStackEntry!!
        // The host taps a free day of the first month (its last, which is not past).
        val month = fragment.viewModel.uiState.value.months.getOrNull()!!.first()
        val day = month.days.last { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
        val decor = activity.window.decorView
        await {
            AppStart.measure(decor)
            semanticsNodes(decor).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == day.day.toString() } == true }
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        await { fragment.viewModel.uiState.value.selection.hasSelection().takeIf { it } }
        // The discount option opens the discounting dialog; the host types 15 and confirms.
        ErrorOrSelectAltAction(null, fragment).invoke()
        val dialog = await { find<DiscountingDialog>(activity)?.dialog?.window?.decorView }
        await {
            AppStart.measure(dialog)
            semanticsNodes(dialog).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("15"))
        RegistrationSteps.frame()
        // The stand-in answers once the dialog has closed, as a network answer comes after the tap's dismiss.
        synchronized(api.store) {
            click(dialog, app.getString(ir.cyvimex.app.R.string.discount_confirm))
            await { (find<DiscountingDialog>(activity) == null && navController.currentDestination?.id == R.id.roomManagementFragment).takeIf { it } }
        }

        await {
            (navController.currentDestination?.id != R.id.roomManagementFragment).takeIf { it }
        }
        assertNotEquals(R.id.roomManagementFragment, navController.currentDestination?.id)
        assertEquals(true, below.savedStateHandle.get<Boolean>("update_ui_key"))
        val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        assertEquals(15.0, synchronized(api.store) { api.store.discountOn(room, date) }, 0.0)
    }

    private inline fun <reified T : Fragment> find(activity: Activity): T? =
        HostStart.fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<T>().firstOrNull()


    /** Clicks the node that shows [text], or the clickable node that holds it. */
    private fun click(root: View, text: String) {
        var node: SemanticsNode? = semanticsNodes(root)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        RegistrationSteps.frame()
    }

    private fun <T : Any> await(describe: () -> String = { "" }, read: () -> T?): T {
        repeat(300) {
            read()?.let { return it }
            RegistrationSteps.frame()
        }
        error("no value in time: ${describe()}")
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
        fun stopApi() {
            api.stop()
        }
    }
}
