/*
 * Builds a PlpScreen search request, turns it into a deep-link URI and copies only its extraData
 * query parameter into a bundle. NavArgParser must read back a request equal to the one written. A
 * bundle without extraData must make value throw IllegalArgumentException.
 */
package navigation2

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink.PlpScreen
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The search screen reads its request from the deep link's extraData, as PlpScreen writes it. */
@RunWith(AndroidJUnit4::class)
class NavArgParserTest {

    @Test fun readsTheSearchRequestThatThePlpLinkCarries() {
        val request = PlpScreen.SearchRequest(
            landing = PlpScreen.SearchRequest.LandingType.CityLanding("ramsar", "ramsar-villas"),
            sortType = PlpScreen.SearchRequest.SortType.MostRated,
            checkIn = Date(1_700_000_000_000), checkOut = Date(1_700_172_800_000),
            personCount = 4, sourceScreenName = "home", cities = listOf("ramsar")
        )
        val uri = PlpScreen(request).toUri(ApplicationProvider.getApplicationContext())
        // Only extraData is copied, the one argument the parser reads the request from.
        val args = bundleOf("extraData" to uri.getQueryParameter("extraData"))

        // The check relies on SearchRequest's equals, so every field set above has to survive the
        // round trip.
        assertEquals(request, NavArgParser<PlpScreen.SearchRequest>(PlpScreen.SearchRequest::class) { args }.value)
    }

    @Test(expected = IllegalArgumentException::class)
    fun argumentsWithoutExtraDataAreRefused() {
        // Reading value starts the parse, and the missing extraData key makes it throw.
        NavArgParser<PlpScreen.SearchRequest>(PlpScreen.SearchRequest::class) { bundleOf("other" to "x") }.value
    }
}
