/*
 * Tests PricingViewModel on top of a RoomManagementViewModel. Both use one repository wired to the
 * rule's base URL and signed in as the host who owns a seeded room. Each test waits for the
 * parent's months, selects the first unblocked day of the second month and submits a price. It
 * then reads that day back from the store under its lock and compares it with what the view models
 * report.
 */
package app.ui.pricing

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calendar.CellPosition
import app.calendar2.RoomManagementSavedArg
import app.common.result.Result
import app.deeplink.RoomImageArg
import app.hash.PrefsLazy
import app.model.DayEntity
import app.model.HostRoomDay
import app.network.UserInfoProvider
import app.repository.AppPreferencesStore
import app.repository.RoomManagementRepositoryAdapter
import app.repository.standInRemoteSource
import ir.cyvimex.roommanagement.RoomManagementViewModel
import java.time.ZoneId
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule

/** The host sets a new nightly price for selected days in the pricing dialog's view model. */
@RunWith(AndroidJUnit4::class)
class PricingViewModelTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aNewNightlyPriceReachesTheStandInAndClosesTheDialog() {
        // The pair holds the pricing view model and the room's raw store map.
        val (pricing, room) = pricingOfHostsRoom()
        val day = selectAnOpenDay(pricing.parentViewModel)

        val event = runBlocking {
            // Collection of the first event is launched before the submit and gives up after 10 s.
            val received = async { withTimeout(10_000) { pricing.sharedEvents.first() } }
            pricing.submitNewPriceCoroutine(2_800_000.0)
            received.await()
        }

        assertEquals(Result.Success(true), event)
        // A delta of 0.0 means the stored price must equal the submitted one exactly.
        assertEquals(2_800_000.0, storedPrice(room, day)!!, 0.0)
    }

    @Test
    fun aSuspiciousPriceWarnsOnceAndIsAppliedOnTheSecondSubmit() {
        val (pricing, room) = pricingOfHostsRoom()
        val day = selectAnOpenDay(pricing.parentViewModel)
        val before = storedPrice(room, day)

        // The first submit of 700,000 only raises the warning: nothing is stored and the selection
        // stays.
        runBlocking { pricing.submitNewPriceCoroutine(700_000.0) }

        assertTrue(pricing.stateFlow.value.showSuspiciousPriceWarning)
        assertTrue(pricing.stateFlow.value.checkedSuspiciousPriceBefore)
        assertEquals(before, storedPrice(room, day))
        assertTrue(pricing.parentViewModel.uiState.value.selection.hasSelection())

        // The same price submitted again, now that checkedSuspiciousPriceBefore is set, is applied
        // and clears the selection.
        val event = runBlocking {
            val received = async { withTimeout(10_000) { pricing.sharedEvents.first() } }
            pricing.submitNewPriceCoroutine(700_000.0)
            received.await()
        }
        assertEquals(Result.Success(true), event)
        assertEquals(700_000.0, storedPrice(room, day)!!, 0.0)
        assertFalse(pricing.parentViewModel.uiState.value.selection.hasSelection())
    }

    /**
     * Waits for the parent's months and takes the second month (index 1). It finds that month's
     * first NotBlocked day and toggles it through a CellPosition packed from month 1 and the day's
     * index. With no open day, indexOfFirst gives -1 and the returned lookup throws.
     */
    private fun selectAnOpenDay(parent: RoomManagementViewModel): DayEntity<HostRoomDay> {
        val months = awaitNotNull { parent.uiState.value.months.getOrNull() }
        val dayIndex = months[1].days.indexOfFirst { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
        parent.toggleDaySelection(CellPosition(CellPosition.pack(1, dayIndex)))
        return months[1].days[dayIndex]
    }

    /**
     * Converts the day's date to a LocalDate in the system zone and finds that day of the room in
     * the store. It returns the day's price as a Double, or null when the day or its price is
     * missing.
     */
    private fun storedPrice(room: Map<String, Any?>, day: DayEntity<HostRoomDay>): Double? =
        synchronized(api.standIn.store) {
            (api.standIn.store.dayOrNull(room, day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
                ?.get("price") as Number?)?.toDouble()
        }

    /**
     * Maps host-token to the user with number 09120000001 and takes the first store room whose
     * hostId is that user, throwing NoSuchElementException if none matches. It then saves the
     * token as a Bearer token in PREFERENCES before the repository is built.
     */
    private fun pricingOfHostsRoom(): Pair<PricingViewModel, Map<String, Any?>> {
        val store = api.standIn.store
        val room = synchronized(store) {
            val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
            store.tokens["host-token"] = host
            store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
        }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        val repository = RoomManagementRepositoryAdapter(standInRemoteSource(app, api.baseUrl, users))
        val parent = RoomManagementViewModel(repository,
            RoomManagementSavedArg(RoomImageArg((room["id"] as Number).toLong(), "room", null), null),
            AppPreferencesStore(app, users, PrefsLazy(0)))
        // The pricing view model shares the parent's repository and works on the parent's
        // selection.
        return PricingViewModel(repository, parent) to room
    }

    /**
     * Idles the main looper before each read, up to 250 tries 20 ms apart, about 5 s in all.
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
