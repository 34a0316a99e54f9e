package ir.cyvimex.guest

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.appComponent
import app.model.UserType
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.favorite.FavoriteListFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str

/**
 * A signed-in guest's start: the splash opens cyvimex://guest, the guest host with its bottom
 * navigation on the home tab; the favorites tab shows the room that the API keeps as a favourite.
 */
@RunWith(AndroidJUnit4::class)
class GuestFragmentTest {
    private fun mainNavController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentByTag("MainNavHost") as NavHostFragment).navController

    private fun dismissDialogs() {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        AppStart.idle()
    }

    /** The stand-in's first live room, kept as the signed-in guest's favourite. */
    private fun signInGuestWithAFavorite(): Map<String, Any?> {
        val store = api.store
        val userId = store.users.keys.first()
        val room = stubs.server.activeRooms(store).first()
        store.favorites[userId] = linkedSetOf(room.long("id")!!)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", store.newToken(userId)).putString("TOKEN_TYPE", "Bearer").commit()
        // As a sign-in leaves it (session.UserLogin): the token stored, the user marked signed in.
        val users = appComponent(app).getNavigator()
        users.setRole(UserType.Guest)
        users.loggedIn.value = true
        return room
    }

    /** Starts the app, on the guest host; [block] gets the activity, the host and its bottom bar. */
    private fun startAsGuest(block: (FragmentActivity, GuestFragment, BottomNavigationView) -> Unit) {
        val controller = AppStart.launch()
        try {
            val activity = controller.get() as FragmentActivity
            dismissDialogs()
            assertEquals(R.id.guestFragment, mainNavController(activity).currentDestination?.id)
            val guest = activity.supportFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.filterIsInstance<GuestFragment>().single()
            block(activity, guest, guest.requireView().findViewById(R.id.bottomNavigation)!!)
        } finally {
            controller.pause().stop().destroy()
            AppStart.idle()
        }
    }

    /** Switches to the favorites tab and lays the window out; gives the tab's list fragment. */
    private fun openFavorites(activity: FragmentActivity, guest: GuestFragment, bar: BottomNavigationView): FavoriteListFragment {
        bar.selectedItemId = R.id.guest_home_menu_favorites_tab
        AppStart.idle()
        val favorites = guest.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<FavoriteListFragment>().single()
        AppStart.idle()
        measureAll(activity)
        return favorites
    }

    @Test
    fun signedInGuestSeesTheTabsAndTheirFavorite() {
        val room = signInGuestWithAFavorite()
        startAsGuest { activity, guest, bar ->
            assertTrue(bar.isShown)
            assertEquals(R.id.guest_home_menu_home_tab, bar.selectedItemId)

            val favorites = openFavorites(activity, guest, bar)
            assertTrue(favorites.isResumed)
            val name = room.str("roomName")!!
            assertEquals(name, waitFor(activity) { name.takeIf { it in AppStart.texts(activity) } })
        }
    }

    /** The bar shows on a tab's first screen only: a favourite's room (deeper) hides it, back shows it. */
    @Test
    fun aDeeperDestinationHidesTheBottomBar() {
        signInGuestWithAFavorite()
        startAsGuest { activity, guest, bar ->
            val favorites = openFavorites(activity, guest, bar)
            val row = waitFor(activity) {
                generateSequence(listOf<android.view.View>(favorites.requireView())) { views ->
                    views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }
                        .takeIf { it.isNotEmpty() }
                }.flatten().filterIsInstance<app.listing.ListingView>().firstOrNull()
            }
            row.performClick()
            AppStart.idle()
            val tab = (guest.childFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            assertEquals(R.id.roomDetailV2Fragment, tab.currentDestination?.id)
            assertFalse(bar.isVisible)

            activity.onBackPressedDispatcher.onBackPressed()
            AppStart.idle()
            assertEquals(R.id.favoriteListFragment, tab.currentDestination?.id)
            assertTrue(bar.isVisible)
        }
    }

    /** What [find] finds once the list has loaded (the API answers on another thread). */
    private fun <T : Any> waitFor(activity: Activity, find: () -> T?): T {
        repeat(150) {
            find()?.let { return it }
            Thread.sleep(20)
            measureAll(activity)
        }
        return find() ?: throw AssertionError(AppStart.texts(activity).toString())
    }

    /** A layout pass over the window, then over its Compose roots (Robolectric draws no frames). */
    private fun measureAll(activity: Activity) {
        val decor = activity.window.decorView
        decor.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY),
        )
        decor.layout(0, 0, 1080, 1920)
        AppStart.idle()
        AppStart.measure(decor)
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
