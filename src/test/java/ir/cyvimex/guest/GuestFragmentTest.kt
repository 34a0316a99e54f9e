package ir.cyvimex.guest

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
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
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str

/**
 * A signed-in guest's start: the splash opens cyvimex://guest, the guest host with its bottom
 * navigation on the home tab; the favorites tab shows the rooms that the API keeps as favourites, the latest first.
 */
@RunWith(AndroidJUnit4::class)
class GuestFragmentTest {
    private fun mainNavController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentByTag("MainNavHost") as NavHostFragment).navController

    /** The stand-in's first live room, kept as the signed-in guest's favourite after the last one (by room id). */
    private fun signInGuestWithAFavorite(): Map<String, Any?> {
        val store = api.store
        val (userId, room) = synchronized(store) {
            val userId = store.users.keys.first()
            val rooms = stubs.server.activeRooms(store).sortedBy { it.long("id") }
            store.favorites[userId] = linkedSetOf(rooms.last().long("id")!!, rooms.first().long("id")!!)
            userId to rooms.first()
        }
        GuestStart.signIn(api, userId)
        return room
    }

    /** Switches to the favorites tab; gives the tab's list fragment. */
    private fun openFavorites(activity: FragmentActivity, guest: GuestFragment): FavoriteListFragment {
        val favorites = GuestStart.openTab(guest, R.id.guest_home_menu_favorites_tab)
            .childFragmentManager.fragments.filterIsInstance<FavoriteListFragment>().single()
        AppStart.idle()
        GuestStart.layOut(activity)
        return favorites
    }

    @Test
    fun signedInGuestSeesTheTabsAndTheirFavorite() {
        val room = signInGuestWithAFavorite()
        GuestStart.start { activity, guest ->
            assertEquals(R.id.guestFragment, mainNavController(activity).currentDestination?.id)
            val bar = GuestStart.bottomBar(guest)
            assertTrue(bar.isShown)
            assertEquals(R.id.guest_home_menu_home_tab, bar.selectedItemId)

            val favorites = openFavorites(activity, guest)
            assertTrue(favorites.isResumed)
            val name = room.str("roomName")!!
            // the first row is the latest favourite (the lowest room id)
            val names = stubs.server.activeRooms(api.store).map { it.str("roomName") }
            assertEquals(name, GuestStart.waitFor(activity) { AppStart.texts(activity).firstOrNull { it in names } })
        }
    }

    /** The bar shows on a tab's first screen only: a favourite's room (deeper) hides it, back shows it. */
    @Test
    fun aDeeperDestinationHidesTheBottomBar() {
        signInGuestWithAFavorite()
        GuestStart.start { activity, guest ->
            val bar = GuestStart.bottomBar(guest)
            val favorites = openFavorites(activity, guest)
            val row = GuestStart.waitFor(activity) {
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
