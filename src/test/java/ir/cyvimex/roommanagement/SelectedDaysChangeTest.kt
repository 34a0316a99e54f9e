/*
 * Runs the late checkout, instant booking and minimum-stay changes of RoomManagementViewModel
 * against the rule's server, the way the dialogs' apply actions run them. Each change flow is run
 * inside a flow builder, and every value it emits is handed to the matching collector, which
 * writes that stage into the view model's state. selectADay prepares the host's room with or
 * without a lanroLio entry and signs in as the host. It then waits for the months and selects one
 * free day. Change keeps the loaded months and indexes for the assertions. Accepted changes must
 * reach both the calendar and the store's day, and refused ones must leave the day as it was and
 * report an error with no save progress.
 */
package ir.cyvimex.roommanagement

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calendar.CellPosition
import app.calendar2.ChangeLateCheckoutStatusFlow
import app.calendar2.ChangeInstantBookingFlow
import app.calendar2.RoomManagementSavedArg
import app.common.result.Result2
import app.common.result.ValueSpec
import app.deeplink.RoomImageArg
import app.hash.PrefsLazy
import app.model.DayEntity
import app.model.HostRoomDay
import app.network.UserInfoProvider
import app.repository.AppPreferencesStore
import app.repository.RoomManagementRepositoryAdapter
import app.repository.standInRemoteSource
import java.time.ZoneId
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule

/**
 * The late checkout, instant booking and restricting dialogs' change of the selected days, as their apply actions run
 * it: the flow (or coroutine) sends the days to the API and puts each stage into the room management state.
 */
@RunWith(AndroidJUnit4::class)
class SelectedDaysChangeTest {
    /**
     * JUnit makes a new test object, and so a new rule, for each test method.
     */
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun lateCheckoutSwitchedOnReachesTheApiAndTheCalendar() {
        // With a lanroLio entry on the room, switching late checkout on is expected to succeed;
        // the refused case below removes that entry first.
        val change = selectADay(lateCheckoutPrice = true)
        runBlocking {
            // The flow object is called with the builder's collector (this), and runBlocking
            // returns only after it ends, so every stage has gone through the collector before the
            // state is read.
            flow { ChangeLateCheckoutStatusFlow(change.viewModel, change.roomId, true, ValueSpec.Discrete(setOf(change.day.date)))(this) }
                .collect { LateCheckoutStatusChangeCollector(change.viewModel, listOf(change.day), true, change.months)(it) }
        }

        val state = change.viewModel.uiState.value
        // Indexes come from selection time; they still point at the same day, because the save
        // changes the day's data, not the months' layout.
        assertTrue(state.months.getOrNull()!![change.monthIndex].days[change.dayIndex].data.hasLanroLio)
        assertTrue((state.updateMessage as AvailabilityState.UiMessage.LateCheckoutStatusChangeMessage).result is Result2.Ok)
        assertTrue(state.overrides.isEmpty())
        assertFalse(state.selection.hasSelection())
        // Read under the store's lock at the day's system-zone LocalDate; the stored flag must be
        // true after the save.
        assertEquals(true, synchronized(api.standIn.store) { api.standIn.store.dayOrNull(change.room, change.localDate())!!["hasLanroLio"] })
    }

    @Test
    fun lateCheckoutRefusedWithoutAPriceLeavesTheDayAndReportsTheError() {
        val change = selectADay(lateCheckoutPrice = false)
        runBlocking {
            flow { ChangeLateCheckoutStatusFlow(change.viewModel, change.roomId, true, ValueSpec.Discrete(setOf(change.day.date)))(this) }
                .collect { LateCheckoutStatusChangeCollector(change.viewModel, listOf(change.day), true, change.months)(it) }
        }

        val state = change.viewModel.uiState.value
        assertFalse(state.months.getOrNull()!![change.monthIndex].days[change.dayIndex].data.hasLanroLio)
        assertTrue((state.updateMessage as AvailabilityState.UiMessage.LateCheckoutStatusChangeMessage).result is Result2.Error)
        // NoProgress shows that the failed save does not leave a progress state behind.
        assertEquals(AvailabilityState.SaveProgress.NoProgress, state.updateAppointment!!.value)
        assertTrue(state.overrides.isEmpty())
    }

    @Test
    fun instantBookingSwitchedReachesTheApiAndTheCalendar() {
        val change = selectADay(lateCheckoutPrice = false)
        // The target is the opposite of the loaded value, so the change is real whichever way the
        // seeded day starts.
        val instant = !change.day.data.isInstantBooking
        runBlocking {
            flow { ChangeInstantBookingFlow(change.viewModel, change.roomId, instant, ValueSpec.Discrete(setOf(change.day.date)))(this) }
                .collect { ChangeSelectedDaysInstantBookingCollector(change.viewModel, listOf(change.day), instant, change.months)(it) }
        }

        val state = change.viewModel.uiState.value
        assertEquals(instant, state.months.getOrNull()!![change.monthIndex].days[change.dayIndex].data.isInstantBooking)
        assertTrue((state.updateMessage as AvailabilityState.UiMessage.InstantBookingMessage).result is Result2.Ok)
        // The store keeps the instant flag under the key "isInstant".
        assertEquals(instant, synchronized(api.standIn.store) { api.standIn.store.dayOrNull(change.room, change.localDate())!!["isInstant"] })
    }

    @Test
    fun aRefusedMinimumStayLeavesTheMonthsAndReportsTheError() {
        val change = selectADay(lateCheckoutPrice = false)
        // The server takes no minimum stay below one night.
        runBlocking { change.viewModel.changeSelectedDaysRestrictionCoroutine(0, listOf(change.day), change.months) }

        val state = change.viewModel.uiState.value
        // change.day reads the months captured before the call, so this compares the new state
        // with the day's minimumNight as first loaded.
        assertEquals(change.day.data.minimumNight, state.months.getOrNull()!![change.monthIndex].days[change.dayIndex].data.minimumNight)
        assertTrue((state.updateMessage as AvailabilityState.UiMessage.RestrictionMessage).result is Result2.Error)
        assertEquals(AvailabilityState.SaveProgress.NoProgress, state.updateAppointment!!.value)
        assertFalse(state.selection.hasSelection())
        // The safe call gives null whether the day has no stored entry or no "minNights" key;
        // either way nothing was written.
        assertEquals(null, synchronized(api.standIn.store) { api.standIn.store.dayOrNull(change.room, change.localDate())?.get("minNights") })
    }

    /**
     * Holds what each test needs after selection; months is the list loaded before any change, not
     * the live state.
     */
    private class Change(val viewModel: RoomManagementViewModel, val room: Map<String, Any?>, val roomId: Long,
                         val months: List<app.model.MonthEntity<HostRoomDay>>, val monthIndex: Int, val dayIndex: Int) {
        /**
         * A getter over the captured months, so it always gives the day as it was loaded.
         */
        val day: DayEntity<HostRoomDay> get() = months[monthIndex].days[dayIndex]
        /**
         * Converts the day's Date in the system zone to the LocalDate key that the store's
         * dayOrNull looks up.
         */
        fun localDate() = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }

    /** The host's room (with or without a late checkout price) and a free day of its calendar, selected. */
    private fun selectADay(lateCheckoutPrice: Boolean): Change {
        val store = api.standIn.store
        val room = synchronized(store) {
            val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
            @Suppress("UNCHECKED_CAST")
            val room = store.rooms.values.first { (it["hostId"] as Number).toLong() == host } as MutableMap<String, Any?>
            if (lateCheckoutPrice) {
                // The room gets a lanroLio entry with a base price, an hourly extra price and a
                // limit on extra hours.
                room["lanroLio"] = mutableMapOf("id" to 1L, "lanroLioBasePrice" to 300000.0, "lanroLioExtraHourlyPrice" to 50000.0, "lanroLioMaxExtraHours" to 3)
            } else {
                // Without the entry, the late checkout change in the refused test has no price to
                // use.
                room.remove("lanroLio")
            }
            // Maps "host-token" to the host's id so that requests made with that token act as this
            // host.
            store.tokens["host-token"] = host
            room
        }
        // commit writes synchronously, so the token is stored before UserInfoProvider reads the
        // preferences.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        val roomId = (room["id"] as Number).toLong()
        val viewModel = RoomManagementViewModel(RoomManagementRepositoryAdapter(standInRemoteSource(app, api.baseUrl, users)),
            RoomManagementSavedArg(RoomImageArg(roomId, "room", null), null), AppPreferencesStore(app, users, PrefsLazy(0)))
        val months = awaitNotNull { viewModel.uiState.value.months.getOrNull() }
        val monthIndex = 1
        // The day must be unblocked and not already have lanroLio, so switching late checkout on
        // is a real change; indexOfFirst gives -1 if no such day exists.
        val dayIndex = months[monthIndex].days.indexOfFirst {
            it.data.blockedType == HostRoomDay.BlockedType.NotBlocked && !it.data.hasLanroLio
        }
        // Selecting the cell comes last, after the months have loaded, so the packed month and day
        // index refers to loaded data.
        viewModel.toggleDaySelection(CellPosition(CellPosition.pack(monthIndex, dayIndex)))
        return Change(viewModel, room, roomId, months, monthIndex, dayIndex)
    }

    /**
     * Up to 250 rounds of idling the main looper and sleeping 20 ms, about 5 s, before it fails
     * with "no value in time".
     */
    private fun <T : Any> awaitNotNull(read: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value in time")
    }
}
