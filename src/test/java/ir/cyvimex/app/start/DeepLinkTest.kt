/*
 * Checks that the navigation component's mapper turns links into directions and returns null for
 * links and input it cannot use. A notification direction is also written to a Parcel and read
 * back.
 */
package ir.cyvimex.app.start

import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink.HostingDetailDirection
import app.deeplink.PlpScreen
import app.deeplink.PlpScreen.SearchRequest.LandingType
import app.deeplink.RoomDetailDirection
import app.shared2.NavigationComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** Links that reach MainActivity become the app's directions (the start's navigation component). */
@RunWith(AndroidJUnit4::class)
class DeepLinkTest {
    private val mapper = NavigationComponent().getResult()

    @Test
    fun roomLinkBecomesRoomDetailAndUnknownLinkNothing() {
        // checkOut=bad cannot be parsed as a date, and only that value is dropped, while the
        // person count and check-in are kept.
        val direction = mapper.mapUrlToDirection("https://www.stay.example/room/42?person=3&checkIn=2024-05-01&checkOut=bad")
            as RoomDetailDirection
        assertEquals(42L, direction.arg.roomId)
        assertEquals(3, direction.arg.selectedPersonCount)
        assertEquals("2024-05-01", dates.DateFormats.dateFormat.format(direction.arg.selectedCheckIn!!))
        assertNull(direction.arg.selectedCheckOut)
        // A room id that is not a number gives no direction, and so does a null link.
        assertNull(mapper.mapUrlToDirection("https://www.stay.example/room/abc"))
        assertNull(mapper.mapUrlToDirection(null))
    }

    @Test
    fun searchLinksBecomeTheSearchScreenWithTheirLanding() {
        // A bare path and a full URL on another host both map to a search screen.
        assertEquals(PlpScreen(PlpScreen.SearchRequest(LandingType.CityLanding("ramsar"))), mapper.mapUrlToDirection("search/city/ramsar"))
        assertEquals(PlpScreen(PlpScreen.SearchRequest(LandingType.ProvinceLanding("gilan"))), mapper.mapUrlToDirection("https://www.stays.example/search/province/gilan"))
        assertEquals(PlpScreen(PlpScreen.SearchRequest(LandingType.Landing("cottage"))), mapper.mapUrlToDirection("search/landing/cottage"))
    }

    @Test
    fun notificationDirectionSurvivesTheIntentParcel() {
        // Both values of the flag are tried, so each must survive the write and the read.
        for (showRejections in listOf(true, false)) {
            val parcel = Parcel.obtain()
            HostingDetailDirection(7L, showRejections).writeToParcel(parcel, 0)
            // Rewinds to the start so that createFromParcel reads what was just written.
            parcel.setDataPosition(0)
            assertEquals(HostingDetailDirection(7L, showRejections), HostingDetailDirection.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }
}
