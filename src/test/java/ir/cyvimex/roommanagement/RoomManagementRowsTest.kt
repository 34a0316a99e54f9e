package ir.cyvimex.roommanagement

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.DayEntity
import app.model.HostRoomDay
import app.semanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.roommanagement.availability.AvailabilityDialog
import ir.cyvimex.roommanagement.restricting.RestrictingDialog
import ir.cyvimex.roommanagement.zensavik.ZensavikDialog
import java.time.ZoneId
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn

/**
 * From the host's room list, a room's management: the host selects a day, a row below the calendar
 * opens its dialog (instant booking, restrictions, availability), and the value that the host confirms reaches the server.
 */
@RunWith(AndroidJUnit4::class)
class RoomManagementRowsTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theInstantBookingRowOpensItsDialogAndTheServerKeepsTheChange() = onADayOfARoom(R.string.instant_booking) { activity, room, day ->
        // The dialog's switch starts on the day's value; the host flips it and confirms.
        val dialog = RoomManagementJourney.dialog<ZensavikDialog>(activity)
        val switch = HostStart.waitFor(activity) {
            AppStart.measure(dialog)
            semanticsNodes(dialog).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        HostStart.step(activity)
        AppStart.measure(dialog)
        tap(dialog, context.getString(R.string.confirm))

        val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val wanted = !day.data.isInstantBooking
        HostStart.waitFor(activity) { synchronized(api.store) { api.store.isInstantOn(room, date) }.takeIf { it == wanted } }
        assertEquals(wanted, synchronized(api.store) { api.store.isInstantOn(room, date) })
    }

    @Test
    fun theRestrictionsRowOpensTheRestrictingDialogAndTheServerKeepsTheMinimumStay() = onADayOfARoom(R.string.set_restrictions) { activity, room, day ->
        // The counter starts on the day's minimum stay; the host raises it by two and confirms.
        val dialog = RoomManagementJourney.dialog<RestrictingDialog>(activity)
        val nights = day.data.minimumNight + 2
        repeat(2) {
            AppStart.measure(dialog)
            // The counter's buttons hold icons, no text: the first is the increment.
            semanticsNodes(dialog).first { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.none { it.config.getOrNull(SemanticsProperties.Text) != null }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            HostStart.step(activity)
        }
        AppStart.measure(dialog)
        tap(dialog, context.getString(R.string.buttonConfirm))

        val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        HostStart.waitFor(activity) { synchronized(api.store) { api.store.minNightsOn(room, date) }.takeIf { it == nights } }
        // The screen's months take the new minimum stay, and the selection is cleared.
        val state = RoomManagementJourney.find<RoomManagementFragment>(activity)!!.viewModel.uiState
        HostStart.waitFor(activity) { state.value.months.getOrNull()?.flatMap { it.days }?.first { it.date == day.date }?.takeIf { it.data.minimumNight == nights } }
        assertEquals(emptyList<Any>(), state.value.selection.selectedItems(state.value.months.getOrNull()!!))
    }

    @Test
    fun theAvailabilityRowsDialogClosesTheDayOnTheServerAndInTheCalendar() = onADayOfARoom(R.string.set_availability) { activity, room, day ->
        // The dialog's switch starts on (the day is open); the host turns it off and saves.
        val dialog = RoomManagementJourney.dialog<AvailabilityDialog>(activity)
        AppStart.measure(dialog)
        tap(dialog, context.getString(R.string.availability_open_for_booking))
        HostStart.step(activity)
        AppStart.measure(dialog)
        tap(dialog, context.getString(R.string.availability_save))

        val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        HostStart.waitFor(activity) { synchronized(api.store) { api.store.blockedType(room, date) }.takeIf { it == "BlockedManually" } }
        val state = RoomManagementJourney.find<RoomManagementFragment>(activity)!!.viewModel.uiState
        val closed = HostStart.waitFor(activity) { state.value.months.getOrNull()?.flatMap { it.days }?.first { it.date == day.date }?.takeIf { it.data.blockedType == HostRoomDay.BlockedType.Manual } }
        assertEquals(HostRoomDay.BlockedType.Manual, closed.data.blockedType)
    }

    @Test
    fun aCloseThatTakesInABookedDayIsRefusedWholeAndItsMessageShows() {
        val room = RoomManagementJourney.liveRooms(api).first()
        RoomManagementJourney.onTheManagementOf(room) { activity, fragment ->
            val (open, booked) = fragment.viewModel.uiState.value.months.getOrNull()!!.first().days
                .filter { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }.takeLast(2)
            val openDate = open.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val bookedDate = booked.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            // A guest's booking takes the second day after the calendar has loaded.
            synchronized(api.store) {
                val id = api.store.nextId()
                api.store.bookings[id] = mutableMapOf("id" to id, "roomId" to room["id"], "bookingStatus" to "NewBooking",
                    "fromDate" to bookedDate.toString(), "toDate" to bookedDate.plusDays(1).toString())
            }
            RoomManagementJourney.tapTheDay(activity, open)
            RoomManagementJourney.tapTheDay(activity, booked)
            RoomManagementJourney.scrollToTheRows(activity, fragment)
            HostStart.click(activity, context.getString(R.string.set_availability))
            val dialog = RoomManagementJourney.dialog<AvailabilityDialog>(activity)
            AppStart.measure(dialog)
            tap(dialog, context.getString(R.string.availability_open_for_booking))
            HostStart.step(activity)
            AppStart.measure(dialog)
            tap(dialog, context.getString(R.string.availability_save))

            // The server's refusal shows on the screen, and neither day is closed.
            HostStart.waitFor(activity) { AppStart.texts(activity).firstOrNull { it.contains(bookedDate.toString()) } }
            assertEquals(null, synchronized(api.store) { api.store.blockedType(room, openDate) })
            assertEquals(HostRoomDay.BlockedType.NotBlocked, fragment.viewModel.uiState.value.months.getOrNull()!!.first().days.first { it.date == open.date }.data.blockedType)
        }
    }

    /**
     * From the host's room list, the management of a host's live room: the host taps a day's cell,
     * scrolls past the months to the rows and taps the row of [row].
     */
    private fun onADayOfARoom(row: Int, then: (FragmentActivity, Map<String, Any?>, DayEntity<HostRoomDay>) -> Unit) {
        val room = RoomManagementJourney.liveRooms(api).first()
        RoomManagementJourney.onTheManagementOf(room) { activity, fragment ->
            val months = fragment.viewModel.uiState.value.months.getOrNull()!!
            val day = months.first().days.last { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
            RoomManagementJourney.tapTheDay(activity, day)
            RoomManagementJourney.scrollToTheRows(activity, fragment)
            HostStart.click(activity, context.getString(row))
            then(activity, room, day)
        }
    }

    /** Taps the dialog's button that holds [text]. */
    private fun tap(dialog: android.view.View, text: String) {
        var button = semanticsNodes(dialog).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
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
