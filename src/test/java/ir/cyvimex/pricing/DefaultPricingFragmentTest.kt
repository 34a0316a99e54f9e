package ir.cyvimex.pricing

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.roommanagement.RoomManagementJourney
import ir.cyvimex.pricing.defaultpricing.DefaultPricingFragment
import ir.cyvimex.roommanagement.RoomManagementFragment
import ir.cyvimex.widget.stateview.StateView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.dbl
import stubs.server.str
import java.time.ZoneId

/**
 * From the host's room list, a room's management opens the room's default prices: the form shows the
 * prices that the server keeps, and a changed price that the host saves reaches the server.
 */
@RunWith(AndroidJUnit4::class)
class DefaultPricingFragmentTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The room has no Nowruz or holiday price: the form shows and sends them as 0, and those days keep the base price. */
    @Test
    fun theHostChangesTheWeekendPriceAndTheServerKeepsIt() = onTheDefaultPricesOfARoom(before = { room ->
        (room["roomPrice"] as MutableMap<*, *>).keys.removeAll(listOf("nowruzPrice", "holidayPrice")) }) { activity, room ->
        val kept = synchronized(api.store) { api.store.price(room) }
        val fragment = HostStart.waitFor(activity) { RoomManagementJourney.find<DefaultPricingFragment>(activity)?.takeIf { it.view != null } }
        val weekend = fragment.requireView().requireViewById<EditText>(R.id.fdp_weekend_price_in)
        // The form shows the server's prices once they are fetched.
        HostStart.waitFor(activity) { weekend.text.toString().takeIf { it == kept.dbl("weekendPrice").toString() } }
        assertEquals(kept.dbl("basePrice").toString(), fragment.requireView().requireViewById<EditText>(R.id.fdp_base_price_in).text.toString())

        weekend.setText("3700000")
        HostStart.step(activity)
        views(fragment.requireView()).filterIsInstance<TextView>().first { it.text == context.getString(R.string.otg_btn_save) }.performClick()

        HostStart.waitFor(activity) { synchronized(api.store) { api.store.price(room).dbl("weekendPrice") }?.takeIf { it == 3_700_000.0 } }
        assertEquals(kept.dbl("basePrice"), synchronized(api.store) { api.store.price(room).dbl("basePrice") })
        // Saved, the screen goes back to the room's management.
        HostStart.waitFor(activity) { activity.takeIf { RoomManagementJourney.find<DefaultPricingFragment>(it) == null } }
        assertTrue(RoomManagementJourney.find<RoomManagementFragment>(activity)!!.isResumed)
        // Back in the room list, the room's management opened again: its Nowruz days (Esfand 29 to Farvardin 13) keep the base price.
        activity.onBackPressedDispatcher.onBackPressed()
        HostStart.waitFor(activity) { activity.takeIf { RoomManagementJourney.find<RoomManagementFragment>(it) == null } }
        HostStart.click(activity, room.str("roomName")!!)
        val months = HostStart.waitFor(activity) { RoomManagementJourney.find<RoomManagementFragment>(activity)?.viewModel?.uiState?.value?.months?.getOrNull() }
        val nowruz = months.flatMap { it.days }.filter { day ->
            day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().let { it.monthValue == 3 && it.dayOfMonth >= 20 || it.monthValue == 4 && it.dayOfMonth <= 2 }
        }
        assertEquals(setOf(kept.dbl("basePrice")), nowruz.map { it.data.price }.toSet())
    }

    @Test
    fun aRefusedFetchShowsTheErrorInPlaceOfTheForm() = onTheDefaultPricesOfARoom(before = { room -> room["hostId"] = -1L }) { activity, _ ->
        val fragment = HostStart.waitFor(activity) { RoomManagementJourney.find<DefaultPricingFragment>(activity)?.takeIf { it.view != null } }
        val stateView = views(fragment.requireView()).filterIsInstance<StateView>().single()
        val error = HostStart.waitFor(activity) { stateView.state as? StateView.State.ErrorState }
        // The error's message shows in place of the form.
        assertTrue(AppStart.texts(activity).toString(), error.title.toString() in AppStart.texts(activity))
        assertEquals(View.GONE, fragment.requireView().requireViewById<View>(R.id.fdp_scroll).visibility)
    }

    /**
     * From the host's room list, the management of a host's live room; [before] changes the room on
     * the server, then the host taps the change-default-pricing row below the calendar.
     */
    private fun onTheDefaultPricesOfARoom(before: (MutableMap<String, Any?>) -> Unit = {}, then: (FragmentActivity, Map<String, Any?>) -> Unit) {
        val room = RoomManagementJourney.liveRooms(api).first()
        RoomManagementJourney.onTheManagementOf(room) { activity, fragment ->
            synchronized(api.store) { before(room) }
            // Past the months, the pricing section's row opens the room's default prices.
            RoomManagementJourney.scrollToTheRows(activity, fragment)
            HostStart.click(activity, context.getString(R.string.change_default_pricing))
            HostStart.step(activity)
            then(activity, room)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
