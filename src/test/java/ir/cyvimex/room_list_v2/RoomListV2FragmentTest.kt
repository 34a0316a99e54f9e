package ir.cyvimex.room_list_v2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bankmenu.HostProfileCompletionFragment
import app.windowRoots
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.SignInFlow
import kotlinx.coroutines.Job
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import roomlist.RoomTabs
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str
import java.io.File

/**
 * The host's rooms tab (RoomListV2Fragment) from MainActivity's start: its status tabs ask the API
 * for that status's rooms, and a room's tap while the host's required info is incomplete opens the
 * completion sheet instead of the room's management; once the sheet is saved, photo included, the
 * next tap opens the room's management.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
            // No seeded room has a booked night: no date line shows under a room's status.
            assertTrue(AppStart.texts(activity).none { it == "null" })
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
    fun aHostWhoFillsTheSheetWithAPhotoOpensTheRoomsManagementOnTheNextTap() {
        val room = hostRooms().first { it.str("roomStatus") == "Active" }.str("roomName")!!

        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            val tab = HostStart.openTab(host, R.id.roomListFragment2)
            val list = tab.childFragmentManager.primaryNavigationFragment as RoomListV2Fragment
            HostStart.waitFor(activity) { list.viewModel.state.value.showHostEssentialBottomSheet.takeIf { it } }
            composed(activity)
            HostStart.click(activity, room)
            // The seeded host has given no bank account yet: the tap opens the sheet over the list.
            val sheet = HostStart.waitFor(activity) {
                list.childFragmentManager.fragments.filterIsInstance<HostProfileCompletionFragment>().firstOrNull()?.view
            }
            assertEquals(R.id.s25_room_list_fragment, tab.navController.currentDestination?.id)
            HostStart.waitFor(activity) { SignInFlow.fields(sheet).takeIf { it.size == 4 } }
            listOf("Sara", "Karimi", "09121234567", "IR" + "1".repeat(24))
                .forEachIndexed { i, text -> SignInFlow.setText(SignInFlow.fields(sheet)[i], text); HostStart.step(activity) }
            HostStart.waitFor(activity) { SignInFlow.button(sheet, activity.getString(R.string.host_profile_completion_bank)) }.invoke()
            HostStart.waitFor(activity) { windowRoots().firstNotNullOfOrNull { SignInFlow.button(it, "بانک ملی") } }.invoke()

            // The photo: the system's picker gives an image, the cropper's Crop hands it to the sheet.
            HostStart.waitFor(activity) { SignInFlow.button(sheet, activity.getString(R.string.profile_photo)) }.invoke()
            val picker = HostStart.waitFor(activity) {
                shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT }
            }
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo(activity)))
            val cropper = HostStart.waitFor(activity) { list.childFragmentManager.findFragmentByTag("ImageCropper") }
            HostStart.waitFor(activity) { cropper.childFragmentManager.findFragmentByTag("UCropFragment")?.view }
            HostStart.waitFor(activity) { cropButton(activity.getString(R.string.ImageCropperFragment_next)) }.performClick()
            HostStart.waitFor(activity) { SignInFlow.button(sheet, activity.getString(R.string.change_profile_photo)) }
            SignInFlow.button(sheet, activity.getString(R.string.host_profile_completion_save))!!.invoke()
            HostStart.waitFor(activity) {
                list.childFragmentManager.fragments.none { it is HostProfileCompletionFragment }.takeIf { it }
            }
            HostStart.waitFor(activity) { list.viewModel.state.value.showHostEssentialBottomSheet.takeIf { !it } }
            composed(activity)
            synchronized(api.store) { // the photo is sent once, and the saved info names it
                val hostUser = api.store.users.values.first { it.str("userName") == "09120000001" }
                val photos = api.store.media.values.filter { it.long("userId") == hostUser.long("id") && it.str("ownerType") == "Profile" }
                assertEquals(listOf(hostUser.long("essential_imageId")), photos.map { it.long("id") })
            }

            HostStart.click(activity, room)
            HostStart.waitFor(activity) { tab.navController.currentDestination?.takeIf { it.id == R.id.roomManagementFragment } }
            assertTrue(list.childFragmentManager.fragments.none { it is HostProfileCompletionFragment })
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    /**
     * Waits until no composition has work pending: a row's tap acts on the state of the row's last
     * composition (ShareOrShowDialogAction), so a tap made after the view model's state changed and
     * before the next frame would still see the state before.
     */
    private fun composed(activity: FragmentActivity) = HostStart.waitFor(activity) {
        Snapshot.sendApplyNotifications()
        Recomposer.runningRecomposers.value.none { it.hasPendingWork }.takeIf { it }
    }

    private fun cropButton(text: String): View? {
        fun find(v: View): View? = if (v is TextView && v.text?.toString() == text && v.isAttachedToWindow) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return windowRoots().firstNotNullOfOrNull(::find)
    }

    private fun photo(activity: Activity): Uri {
        val file = File(activity.filesDir, "host.jpg")
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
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
