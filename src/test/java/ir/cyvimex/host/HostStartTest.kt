package ir.cyvimex.host

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.text.toPersianDigits
import app.core.appComponent
import app.intent.IntentResultHolder
import app.model.AppSettings
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.dashboard.DashboardFragment
import ir.cyvimex.p19.SignInFlow
import ir.cyvimex.room_list_v2.RoomListV2Fragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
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

    private fun mainNavController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentByTag("MainNavHost") as NavHostFragment).navController

    /** "Not now" on the splash's notification question. */
    private fun answerNotificationQuestion() {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        step()
    }

    /**
     * Runs the main looper for 20 ms of the clock (a frame) and lays out the window.
     */
    private fun step(activity: FragmentActivity? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        activity?.window?.decorView?.let { decor ->
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            )
            decor.layout(0, 0, 1080, 1920)
            AppStart.measure(decor)
        }
    }

    /** What [find] finds within 15 s of the clock, the main looper and the API's threads running. */
    private fun <T : Any> waitFor(activity: FragmentActivity, find: () -> T?): T {
        repeat(400) {
            find()?.let { return it }
            Thread.sleep(20)
            step(activity)
        }
        return find() ?: throw AssertionError(AppStart.texts(activity).toString())
    }

    /** Signs in on the sign-in screen of [activity] as the seeded host; gives the activity that the role's restart starts. */
    private fun signInAsTheHost(activity: FragmentActivity): android.content.Intent {
        val view = activity.window.decorView
        SignInFlow.setText(SignInFlow.await(view) { SignInFlow.fields(view).firstOrNull() }, "09120000001")
        SignInFlow.await(view) { SignInFlow.button(view, app.getString(R.string.common_continue)) }.invoke()
        SignInFlow.await(view) {
            SignInFlow.texts(view).takeIf { app.getString(R.string.enter_details) in it && app.getString(R.string.common_continue) !in it }
        }
        SignInFlow.setText(SignInFlow.await(view) { SignInFlow.fields(view).firstOrNull() }, "host-pass-1")
        SignInFlow.await(view) { SignInFlow.button(view, app.getString(R.string.login)) }.invoke()
        return SignInFlow.await(view) { shadowOf(activity).nextStartedActivity }
    }

    /** Selects the tab of [menuId]; gives the tab's host. */
    private fun openTab(host: HostFragment, menuId: Int): NavHostFragment {
        host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = menuId
        step()
        return host.childFragmentManager.primaryNavigationFragment as NavHostFragment
    }

    /** Clicks the Compose node that shows [text] once it is on screen. */
    private fun click(activity: FragmentActivity, text: String) =
        waitFor(activity) { SignInFlow.button(activity.window.decorView, text) }.invoke()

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

        // The dashboard's progress waves are endless animations: frames run only as the clock
        // advances, so that the looper can go idle.
        ShadowChoreographer.setPaused(true)
        val signIn = AppStart.launch()
        answerNotificationQuestion()
        val restart = signInAsTheHost(signIn.get() as FragmentActivity)
        signIn.pause().stop().destroy()
        step()

        val controller = AppStart.launch(restart)
        try {
            answerNotificationQuestion()
            val activity = controller.get() as FragmentActivity
            val host = waitFor(activity) {
                activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                    ?.filterIsInstance<HostFragment>()?.singleOrNull()?.takeIf { it.view != null }
            }
            assertEquals(R.id.homeHostFragment, mainNavController(activity).currentDestination?.id)
            val bar = host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!

            // A host with rooms lands on the dashboard, which shows the API's counts.
            val activeText = "${activeRooms.toString().toPersianDigits()} ${app.getString(R.string.dashboard_rooms_unit)}"
            waitFor(activity) { activeText.takeIf { it in AppStart.texts(activity) } }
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
                assertEquals(start, openTab(host, menu).navController.currentDestination?.id)
                assertTrue(bar.isShown)
            }

            // The rooms tab lists the host's rooms; a room opens its management.
            val rooms = host.childFragmentManager.primaryNavigationFragment as NavHostFragment
            assertTrue(rooms.childFragmentManager.primaryNavigationFragment is RoomListV2Fragment)
            click(activity, room.str("roomName")!!)
            waitFor(activity) { rooms.navController.currentDestination?.id?.takeIf { it == R.id.roomManagementFragment } }
            assertEquals(R.id.roomManagementFragment, rooms.navController.currentDestination?.id)
            assertTrue(!bar.isShown)
            rooms.navController.navigateUp()
            step(activity)

            // The list's add button starts a new room's registration.
            click(activity, app.getString(R.string.room_list_add_room))
            waitFor(activity) { rooms.navController.currentDestination?.id?.takeIf { it == R.id.newBradaDorFragment } }
            assertEquals(R.id.newBradaDorFragment, rooms.navController.currentDestination?.id)
        } finally {
            controller.pause().stop().destroy()
            step()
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
