/*
 * Builds BookingViewModel by hand over the real repositories, reaching the ApiStandInRule server
 * through standInRemoteSource. The tests cover booking, detail loading, cancelling, gift cards,
 * form validation and the saved flow argument. signedInGuestViewModel seeds a guest and token,
 * writes the token to preferences and wires the dependencies. Each test then edits uiState or
 * calls an action, and awaitMain runs the main looper until the state changes. The state is then
 * compared with the store's maps, read under the store's lock.
 */
package ir.cyvimex.booking

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.AnalyticsTracker
import app.booking.state.BookingState
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.deeplink.BookingDirection
import app.deeplink.BookingDirection.BookingData
import app.hash.PrefsLazy
import app.model.BookingStatus
import app.model.PassengerEntity
import app.network.UserInfoProvider
import app.network.UserManager
import app.options.AppOptionsImpl
import app.repository.AppPreferencesStore
import app.repository.AuthenticationRepositoryImpl
import app.repository.BookingRepositoryAdapter
import app.repository.RoomRepositoryImpl
import app.repository.WalletRepositoryImpl
import app.repository.standInRemoteSource
import app.common.result.Result
import app.common.result.Result2
import app.data.source.PageRemoteSource
import app.model.EmptySerializable
import app.model.SearchAutoCompleteEntity
import app.model.SearchSuggestionEntity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiStandInRule
import navigation2.SourceScreen
import java.util.Date
import java.util.concurrent.TimeUnit

/** A guest books a room's nights through BookingViewModel, against the API stand-in. */
@RunWith(AndroidJUnit4::class)
class BookingViewModelTest {
    /**
     * As a JUnit rule it wraps each test, giving access to standIn and baseUrl.
     */
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val roomId = 600L
    private val day = TimeUnit.DAYS.toMillis(1)
    /**
     * Dates 30 and 32 days ahead make a two-night stay in the future. This is why two item prices
     * and two night prices are expected below.
     */
    private val checkIn = Date(System.currentTimeMillis() + 30 * day)
    private val checkOut = Date(System.currentTimeMillis() + 32 * day)
    /**
     * The tests expect this national code to pass validation. The last test changes only its final
     * digit to make it fail.
     */
    private val passenger = PassengerEntity.EMPTY.copy(
        firstName = "Sara", lastName = "Karimi", nationalCode = "0012345679", phoneNumber = "09121234567", mail = "",
    )

    @Test
    fun aGuestBooksTheRoomAndTheStateShowsTheBooking() {
        val store = api.standIn.store
        val viewModel = signedInGuestViewModel()
        // The passenger is put into the form state by copying uiState, before submitting.
        viewModel.uiState.value = viewModel.uiState.value.copy(newPassenger = passenger)

        // The action object is invoked directly. A non-null status is what the test takes as the
        // submit having finished.
        SubmitBookingAction(viewModel)()
        awaitMain { viewModel.uiState.value.status != null }

        // single() also asserts that exactly one booking was created for room 600.
        val booking = synchronized(store) { store.bookings.values.single { (it["roomId"] as Number).toLong() == roomId } }
        val state = viewModel.uiState.value
        assertEquals((booking["id"] as Number).toLong(), state.bookingId)
        synchronized(store) {
            // The expected status follows what the store recorded: NewBooking maps to New, and any
            // other status to Accepted.
            assertEquals(if (booking["bookingStatus"] == "NewBooking") BookingStatus.New else BookingStatus.Accepted, state.status)
            assertEquals(2, (booking["itemPrices"] as List<*>).size)
        }
        // The new passenger was saved as the user's guest and booked under its id.
        val guest = synchronized(store) { store.guests.values.single { it["nationalCode"] == "0012345679" } }
        // The booking must refer to the saved guest entry through guestDetailId.
        assertEquals(guest["guestId"], booking["guestDetailId"])
        assertTrue(!state.isSubmitting)
        assertNotNull(state.payResult)
    }

    @Test
    fun theBookingOpensWithItsDetailAndTheGuestCancelsIt() {
        val booking = signedInGuestViewModel()
        booking.uiState.value = booking.uiState.value.copy(newPassenger = passenger)
        SubmitBookingAction(booking)()
        awaitMain { booking.uiState.value.status != null }
        // The first view model only creates the booking. A second one, opened on it by id, loads
        // its detail.
        val bookingId = booking.uiState.value.bookingId!!

        // signUp = false keeps guest-token on the user who owns the booking. Signing up again
        // would map the token to a new user.
        val viewModel = signedInGuestViewModel(BookingData.WithId(bookingId, SourceScreen.booking_preview), signUp = false)
        // The detail load is triggered here and awaited next as a Result2.Ok bookingDetail.
        viewModel.onScreenResumed()
        awaitMain { viewModel.uiState.value.bookingDetail is Result2.Ok }
        val state = viewModel.uiState.value
        assertEquals(roomId, state.roomId)
        assertEquals(2, state.guestCount)
        assertEquals(2, state.nightPrices!!.size)
        assertNotNull(state.detailLoadedEvent)

        viewModel.cancelBooking()
        // The cancel is checked in both places: the state's status and the store's bookingStatus.
        awaitMain { viewModel.uiState.value.status == BookingStatus.Canceled.ByGuest }
        assertEquals("CancelBookingByGuest", synchronized(api.standIn.store) { api.standIn.store.bookings[bookingId]!!["bookingStatus"] })
        assertTrue(!viewModel.uiState.value.isCancelling)
    }

    @Test
    fun anUnknownGiftCardIsRefusedAndAKnownOneIsApplied() {
        val booking = signedInGuestViewModel()
        booking.uiState.value = booking.uiState.value.copy(newPassenger = passenger)
        SubmitBookingAction(booking)()
        awaitMain { booking.uiState.value.status != null }
        val viewModel = signedInGuestViewModel(BookingData.WithId(booking.uiState.value.bookingId!!, SourceScreen.booking_preview), signUp = false)
        viewModel.onScreenResumed()
        awaitMain { viewModel.uiState.value.bookingDetail is Result2.Ok }

        // As the gift card field's button sends it (BookingSearchAction).
        viewModel.viewModelScope.launch { viewModel.applyGiftCard("NOPE") }
        // An unknown code must end as a Result2.Error. The known one after it must give a
        // non-blank Ok, and the store must mark it usedBy.
        awaitMain { viewModel.uiState.value.discountResult is Result2.Error }

        viewModel.viewModelScope.launch { viewModel.applyGiftCard("WELCOME100") }
        awaitMain { viewModel.uiState.value.discountResult is Result2.Ok }
        assertTrue((viewModel.uiState.value.discountResult as Result2.Ok).data.isNotBlank())
        assertNotNull(synchronized(api.standIn.store) { api.standIn.store.giftCards["WELCOME100"]!!["usedBy"] })
    }

    @Test
    fun aWrongNationalCodeStopsTheFormAndSendsNothing() {
        val viewModel = signedInGuestViewModel()
        // Only the national code differs from the passing passenger. So only that field may fail,
        // and no booking may reach the store.
        viewModel.uiState.value = viewModel.uiState.value.copy(newPassenger = passenger.copy(nationalCode = "0012345678"))

        SubmitBookingAction(viewModel)()

        val validation = viewModel.uiState.value.passengerValidation!!
        assertTrue(validation.nationalCode is Result.Failure)
        assertTrue(validation.firstName is Result.Success)
        assertTrue(!viewModel.uiState.value.isSubmitting)
        assertTrue(synchronized(api.standIn.store) { api.standIn.store.bookings.isEmpty() })
    }

    @Test
    fun aSavedFlowReopensOnItsBookingOnceOneExists() {
        val viewModel = signedInGuestViewModel()
        // With no booking yet, the argument to save is the view model's default one.
        assertEquals(viewModel.defaultArg, BookingState.toBookingArg(viewModel))

        // Once a bookingId exists, the saved argument becomes WithId with booking_preview, so a
        // restored flow reopens on that booking.
        viewModel.uiState.value = viewModel.uiState.value.copy(bookingId = 77L)
        assertEquals(BookingData.WithId(77L, SourceScreen.booking_preview), BookingState.toBookingArg(viewModel))
    }

    @Test
    fun aFlowSavedBeforeItsViewModelIsReadKeepsItsArgument() {
        // The argument travels as the extraData query parameter of the BookingDirection URI, the
        // form the fragment reads from its arguments.
        val arg = BookingData.WithInfo(roomId, personCount = 2, extraPersonCount = 0, checkIn = checkIn, checkOut = checkOut)
        val flow = BookingFlowFragment().apply { arguments = bundleOf("extraData" to BookingDirection(arg).toUri(app).getQueryParameter("extraData")) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Created but never shown (as behind another screen), so nothing has read its view model yet.
        activity.get().supportFragmentManager.beginTransaction().add(flow, "flow").setMaxLifecycle(flow, Lifecycle.State.CREATED).commitNow()

        // State is saved while the view model is still unread, and toBookingArg must still give
        // back the original argument.
        activity.pause().stop().saveInstanceState(Bundle())

        assertEquals(arg, BookingState.toBookingArg(flow.viewModel))
    }

    private fun signedInGuestViewModel(
        arg: BookingData = BookingData.WithInfo(roomId, personCount = 2, extraPersonCount = 0, checkIn = checkIn, checkOut = checkOut),
        signUp: Boolean = true,
    ): BookingViewModel {
        val store = api.standIn.store
        // With signUp, a new user is added and guest-token is mapped to it. Either way the same
        // token goes into PREFERENCES, so the UserInfoProvider built next starts signed in.
        if (signUp) synchronized(store) {
            val guestId = store.nextId()
            store.users[guestId] = linkedMapOf<String, Any?>("id" to guestId, "userName" to "09121234567", "firstName" to "Sara", "lastName" to "Karimi")
            store.tokens["guest-token"] = guestId
        }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "guest-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        val remote = standInRemoteSource(app, api.baseUrl, users)
        val details = object : ErrorDetails {
            override fun getCode() = 1
            override fun getMessage() = "1.0"
        }
        // A local PageRemoteSource for RoomRepositoryImpl: saves succeed, recent searches are
        // empty and refreshes do nothing. The sync and fetch methods forward to these.
        val local = object : PageRemoteSource {
            override suspend fun saveSelectedSearchItem(entry: SearchAutoCompleteEntity) = Result.Success(EmptySerializable())
            override suspend fun getRecentSearches() = Result.Success(SearchSuggestionEntity(emptyList(), emptyList(), emptyList()))
            override suspend fun triggerCacheRefresh() {}
            override suspend fun syncPage(entry: app.model.SearchAutoCompleteEntity) = saveSelectedSearchItem(entry)
            override suspend fun fetchLatestPage() = getRecentSearches()
            override suspend fun fetchPageDetails() = triggerCacheRefresh()
        }
        // UserManager needs an AnalyticsTracker, which needs the ErrorDetails and an
        // AppConfigHolder built from it.
        val userManager = UserManager(users, AnalyticsTracker(app, details, AppConfigHolder(app, details)))
        return BookingViewModel(
            RoomRepositoryImpl(remote, local, users),
            BookingRepositoryAdapter(remote),
            WalletRepositoryImpl(remote),
            AuthenticationRepositoryImpl(remote, userManager, users, AppOptionsImpl()),
            users,
            AppPreferencesStore(app, users, PrefsLazy(0)),
            arg,
        )
    }

    /** Runs the main looper, where viewModelScope resumes, until the condition holds. */
    private fun awaitMain(condition: () -> Boolean) {
        // Waits at most 10 s, idling the main looper every 10 ms. If the condition still fails,
        // the final assertion reports "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }
}
