package ir.cyvimex.room_list_v2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bankmenu.HostProfileCompletionFragment
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import kotlinx.coroutines.Job
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import roomlist.RoomTabs
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str

/**
 * The host's rooms tab (RoomListV2Fragment) from MainActivity's start: its status tabs ask the API
 * for that status's rooms, and a room's tap while the host's required info is incomplete opens the
 * completion sheet instead of the room's management.
 */
@RunWith(AndroidJUnit4::class)
class RoomListV2FragmentTest {

    private fun hostRooms(): List<Map<String, Any?>> = synchronized(api.store) {
        val hostId = api.store.users.values.first { it.str("userName") == "09120000001" }.long("id")
        api.store.rooms.values.filter { it.long("hostId") == hostId }.map { HashMap(it) }
    }

    @Test
    fun aStatusTabListsOnlyTheRoomsOfThatStatus() {
        val rooms = hostRooms()
        val inactive = rooms.last().str("roomName")!!
        val active = rooms.first().str("roomName")!!
        synchronized(api.store) { api.store.rooms.values.first { it.str("roomName") == inactive }["roomStatus"] = "InActive" }

        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            val tab = HostStart.openTab(host, R.id.roomListFragment2)
            HostStart.waitFor(activity) { AppStart.texts(activity).takeIf { active in it && inactive in it } }
            // The start's two loads of all rooms (the view model's and onStart's) finish first: a late
            // one would merge every room into the tab's list. Only the settings collector runs on.
            val list = tab.childFragmentManager.primaryNavigationFragment as RoomListV2Fragment
            HostStart.waitFor(activity) { list.viewModel.viewModelScope.coroutineContext[Job]!!.children.count().takeIf { it <= 1 } }

            HostStart.click(activity, RoomTabs.TABS.first { it.sectionType == "InActive" }.tabName!!)
            HostStart.waitFor(activity) { AppStart.texts(activity).takeIf { inactive in it && active !in it } }
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    @Test
    fun aRoomsTapWhileTheHostsInfoIsIncompleteOpensTheCompletionSheet() {
        // The seeded host has given no bank account yet.
        val room = hostRooms().first { it.str("roomStatus") == "Active" }.str("roomName")!!

        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            val tab = HostStart.openTab(host, R.id.roomListFragment2)
            val list = tab.childFragmentManager.primaryNavigationFragment as RoomListV2Fragment
            HostStart.waitFor(activity) { list.viewModel.state.value.showHostEssentialBottomSheet.takeIf { it } }

            HostStart.click(activity, room)
            HostStart.waitFor(activity) {
                list.childFragmentManager.fragments.filterIsInstance<HostProfileCompletionFragment>().firstOrNull()
            }
            assertEquals(R.id.s25_room_list_fragment, tab.navController.currentDestination?.id)
            assertTrue(tab.childFragmentManager.primaryNavigationFragment is RoomListV2Fragment)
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
