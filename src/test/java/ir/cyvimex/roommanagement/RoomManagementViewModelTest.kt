/*
 * Drives RoomManagementViewModel against the server of ApiStandInRule to check that the host can
 * set a day's price. Each test first registers a host token in the rule's store and writes it to
 * shared preferences, and only then builds the view model. It waits for the calendar months to
 * load and selects one unblocked day of the second month. An accepted price must then show both in
 * the view model's months and in the store's day, with the selection cleared. A price of zero must
 * fail, leave the day's old price and end with an error message and no save progress.
 */
package ir.cyvimex.roommanagement

import app.repository.standInRemoteSource
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calendar.CellPosition
import app.calendar2.RoomManagementSavedArg
import app.common.result.Result
import app.common.result.Result2
import app.deeplink.RoomImageArg
import app.hash.PrefsLazy
import app.model.HostRoomDay
import app.network.UserInfoProvider
import app.repository.AppPreferencesStore
import app.repository.RoomManagementRepositoryAdapter
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule

/** The host sets the price of a day of a room's calendar through RoomManagementViewModel. */
@RunWith(AndroidJUnit4::class)
class RoomManagementViewModelTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule
     * instance.
     */
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun hostLoadsTheCalendarAndSetsADaysPrice() {
        val (viewModel, room) = viewModelOfHostsRoom()
        // awaitNotNull pumps the main looper until the months Result holds a value, so the view
        // model's first load has finished before any index is read.
        val months = awaitNotNull { viewModel.uiState.value.months.getOrNull() }
        val monthIndex = 1
        // indexOfFirst gives -1 when the second month has no unblocked day, and the days[-1] read
        // on the next line then throws.
        val dayIndex = months[monthIndex].days.indexOfFirst { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
        val day = months[monthIndex].days[dayIndex]

        // The day is picked by its packed month and day index; applySelectedDaysPrice runs after
        // this, and the later hasSelection check shows that a save empties the selection.
        viewModel.toggleDaySelection(CellPosition(CellPosition.pack(monthIndex, dayIndex)))
        // runBlocking waits for the suspend call, so the state read on the next lines already
        // reflects the save's outcome.
        val saved = runBlocking { viewModel.applySelectedDaysPrice(777000.0) }

        assertEquals(Result.Success(true), saved)
        val state = viewModel.uiState.value
        assertEquals(777000.0, state.months.getOrNull()!![monthIndex].days[dayIndex].data.price, 0.0)
        assertEquals(false, state.selection.hasSelection())
        // The store is read under its own lock, as every store access here is; the day's date is
        // turned into a LocalDate in the system zone, the key that dayOrNull takes.
        val storedDay = synchronized(api.standIn.store) { api.standIn.store.dayOrNull(room, day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()) }
        assertEquals(777000.0, (storedDay!!["price"] as Number).toDouble(), 0.0)
    }

    @Test
    fun aRefusedPriceLeavesTheDayAndReportsTheError() {
        val (viewModel, _) = viewModelOfHostsRoom()
        val months = awaitNotNull { viewModel.uiState.value.months.getOrNull() }
        val dayIndex = months[1].days.indexOfFirst { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
        // The price is kept from before the call so the refused save can be checked to have left
        // it unchanged.
        val before = months[1].days[dayIndex].data.price

        viewModel.toggleDaySelection(CellPosition(CellPosition.pack(1, dayIndex)))
        val saved = runBlocking { viewModel.applySelectedDaysPrice(0.0) }

        assertTrue(saved is Result.Failure)
        val state = viewModel.uiState.value
        assertEquals(before, state.months.getOrNull()!![1].days[dayIndex].data.price, 0.0)
        // An empty overrides map and updateAppointment back at NoProgress show that the failure
        // leaves no pending local change.
        assertTrue(state.overrides.isEmpty())
        val message = state.updateMessage as AvailabilityState.UiMessage.PricingMessage
        assertTrue(message.result is Result2.Error)
        assertEquals(AvailabilityState.SaveProgress.NoProgress, state.updateAppointment!!.value)
    }

    /**
     * Looks up the host's id by user name, maps "host-token" to that id and takes the host's first
     * room, all under one store lock so the three steps see the same store.
     */
    private fun viewModelOfHostsRoom(): Pair<RoomManagementViewModel, Map<String, Any?>> {
        val store = api.standIn.store
        val (host, room) = synchronized(store) {
            val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
            store.tokens["host-token"] = host
            host to store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
        }
        // commit writes synchronously, so the token and its type are in the preferences before
        // UserInfoProvider and the view model are built from them.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        val viewModel = RoomManagementViewModel(RoomManagementRepositoryAdapter(remoteSource(users)),
            RoomManagementSavedArg(RoomImageArg((room["id"] as Number).toLong(), "room", null), null),
            AppPreferencesStore(app, users, PrefsLazy(0)))
        return viewModel to room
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

    private fun remoteSource(users: UserInfoProvider) = standInRemoteSource(app, api.baseUrl, users)}
