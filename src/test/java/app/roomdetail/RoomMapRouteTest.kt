package app.roomdetail

import android.app.Activity
import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mergedSemanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.room_detail_v2.RoomCalendarSteps
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.modules.NetworkAvailabliltyCheck
import org.osmdroid.views.MapView
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.dbl
import stubs.server.long
import stubs.server.str
import kotlin.math.abs

/**
 * The room detail's map: a guest opens a room from the home; the page's map section, tapped, opens
 * the room's full map (the room detail graph's map route) centred on the room's point; its "my
 * location" button moves it to the device's GPS fix; back returns to the room detail.
 */
@RunWith(AndroidJUnit4::class)
class RoomMapRouteTest {
    @Test
    fun aGuestOpensTheRoomsMapFromItsMapSectionAndBackReturns() {
        // The device is offline (Robolectric's connectivity shadow): osmdroid's tile downloader
        // checks it before each tile and fetches nothing.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertFalse(NetworkAvailabliltyCheck(app).networkAvailable)
        GuestStart.signIn(api)
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        val latitude = room.dbl("latitude")!!
        val longitude = room.dbl("longitude")!!
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            RoomCalendarSteps.openRoomFromHome(activity, tab, room.str("roomName")!!)

            // The guest scrolls the page down to its map section ("Location") and taps its map.
            val sectionMap = GuestStart.waitFor(activity) {
                mapViews(activity.window.decorView).firstOrNull()?.takeIf { "Location" in AppStart.texts(activity) } ?: run {
                    mergedSemanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                        ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 400f)
                    null
                }
            }
            // The section's map shows the room's point (to the map's pixel: 1e-3 degrees is about 100 m).
            fun onThePoint(map: MapView) = abs(map.mapCenter.latitude - latitude) < 1e-3 && abs(map.mapCenter.longitude - longitude) < 1e-3
            GuestStart.waitFor(activity) { sectionMap.takeIf(::onThePoint) }
            tap(sectionMap)

            // The full map opens on the room's point.
            val fullMap = GuestStart.waitFor(activity) {
                mapViews(activity.window.decorView).firstOrNull { it !== sectionMap && onThePoint(it) }
            }

            // Its "my location" button (the one clickable without a role; the close button is a
            // button): with the location permission granted, the device's GPS fix (Robolectric's
            // LocationManager shadow) moves the map there.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            mergedSemanticsNodes(activity.window.decorView).single {
                it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null
            }.config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude + 0.05
                this.longitude = longitude + 0.05
                accuracy = 5f
                time = System.currentTimeMillis()
            }
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            GuestStart.waitFor(activity) {
                fullMap.takeIf { abs(it.mapCenter.latitude - fix.latitude) < 1e-3 && abs(it.mapCenter.longitude - fix.longitude) < 1e-3 }
            }

            // Back closes it: the full map is gone and the room detail's map section is there again.
            activity.onBackPressedDispatcher.onBackPressed()
            GuestStart.waitFor(activity) {
                true.takeIf { !fullMap.isAttachedToWindow && "Location" in AppStart.texts(activity) }
            }
        }
    }

    private fun mapViews(view: View): List<MapView> = when (view) {
        is MapView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { mapViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger down and up on the middle of [view]. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        AppStart.idle()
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
