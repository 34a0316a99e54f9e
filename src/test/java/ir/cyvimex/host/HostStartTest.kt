package ir.cyvimex.host

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.ConsumableEvent
import app.common.text.toPersianDigits
import app.core.appComponent
import app.intent.IntentResultHolder
import app.model.AppSettings
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.dashboard.DashboardFragment
import ir.cyvimex.room_list_v2.RoomListV2Fragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str

/**
 * The seeded host's journey from the launcher: sign-in by phone and password, the restart for the
 * host's role, the splash's cyvimex://host (the host tab host on the dashboard, with the API's
 * counts), each tab, a room's management from the room list and the registration of a new room
 * from its add button.
 */
@RunWith(AndroidJUnit4::class)
class HostStartTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theSeededHostSignsInLandsOnTheDashboardAndReachesTheirRooms() {
        // A fresh process holds no intent yet; an earlier test's consumed one would keep the host's first tab choice.
        IntentResultHolder.intentResults.value = null
        val (room, activeRooms) = synchronized(api.store) {
            val store = api.store
            // A host whose required info (bank account) is complete: a room opens its management.
            store.users.values.first { it.str("userName") == "09120000001" }.putAll(mapOf(
                "essential_bankType" to "Melli", "essential_iban" to "IR120000000000000000000001",
                "essential_holderFirstName" to "Maryam", "essential_holderLastName" to "Ahmadi",
                "essential_emergencyPhoneNumber" to "09120000002", "essential_imageId" to 1L,
            ))
            val hostId = store.users.values.first { it.str("userName") == "09120000001" }.long("id")
            val rooms = store.rooms.values.filter { it.long("hostId") == hostId }
            rooms.first { it.str("roomStatus") == "Active" } to rooms.count { it.str("roomStatus") == "Active" }
        }
        // The app's settings as the server gives them: rooms are registered in the app.
        runBlocking {
            appComponent(app).getNavigator().saveUserSettings(AppSettings(appBradaDorType = AppSettings.RegistrationMode.NewBradaDorInApp))
        }

        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            assertEquals(R.id.homeHostFragment, HostStart.mainNavController(activity).currentDestination?.id)
            val bar = host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!

            // A host with rooms lands on the dashboard, which shows the API's counts.
            val activeText = "${activeRooms.toString().toPersianDigits()} ${app.getString(R.string.dashboard_rooms_unit)}"
            HostStart.waitFor(activity) { activeText.takeIf { it in AppStart.texts(activity) } }
            assertEquals(R.id.conversationListFragmentEntryPoint, bar.selectedItemId)
            assertTrue((host.childFragmentManager.primaryNavigationFragment as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment is DashboardFragment)

            // Each tab opens on its first screen.
            for ((menu, start) in listOf(
                R.id.bradaDorActivity to R.id.s25_registration_fragment,
                R.id.accountFragment to R.id.profileFragment,
                R.id.walletFragmentEntryPoint to R.id.s25_wallet_fragment,
                R.id.roomListFragment2 to R.id.s25_room_list_fragment,
            )) {
                assertEquals(start, HostStart.openTab(host, menu).navController.currentDestination?.id)
                assertTrue(bar.isShown)
            }

            // The rooms tab lists the host's rooms; a room opens its management.
            val rooms = host.childFragmentManager.primaryNavigationFragment as NavHostFragment
            assertTrue(rooms.childFragmentManager.primaryNavigationFragment is RoomListV2Fragment)
            HostStart.click(activity, room.str("roomName")!!)
            HostStart.waitFor(activity) { rooms.navController.currentDestination?.id?.takeIf { it == R.id.roomManagementFragment } }
            assertEquals(R.id.roomManagementFragment, rooms.navController.currentDestination?.id)
            assertTrue(!bar.isShown)
            rooms.navController.navigateUp()
            HostStart.step(activity)

            // The list's add button starts a new room's registration.
            HostStart.click(activity, app.getString(R.string.room_list_add_room))
            HostStart.waitFor(activity) { rooms.navController.currentDestination?.id?.takeIf { it == R.id.newBradaDorFragment } }
            assertEquals(R.id.newBradaDorFragment, rooms.navController.currentDestination?.id)
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    @Test
    fun aLinkThatArrivesAfterTheActivityIsRecreatedOpensItsTab() {
        val (controller, _) = HostStart.start()
        try {
            // A rotation recreates the activity and its fragments from their saved state.
            val rotated = Configuration(controller.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
            controller.configurationChange(rotated).visible()
            val activity = controller.get() as FragmentActivity
            val host = HostStart.waitFor(activity) {
                HostStart.fragments(activity.supportFragmentManager).filterIsInstance<HostFragment>().singleOrNull()?.takeIf { it.isResumed }
            }
            // A registration link that names the dashboard opens the rooms tab.
            IntentResultHolder.intentResults.value = ConsumableEvent(Intent(Intent.ACTION_VIEW, Uri.parse("cyvimex://room_registration/dashboard")))
            val bar = host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
            HostStart.waitFor(activity) { bar.takeIf { it.selectedItemId == R.id.roomListFragment2 } }
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    companion object {
        private lateinit var api: ApiStandIn

        /** Before the application is created, so that its base URL setting reads the stand-in's. */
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
