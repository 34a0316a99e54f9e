package guestdi

import app.booking.state.BookingFlowTheme
import app.di.layouts.HomeLayoutProvider
import app.search2.SearchV2FragmentBinding
import app.shared2.CountProvider

/**
 * What the guest tab host takes from the app's DI.
 */
object GuestDependencies {
    /**
     * The app-scope set of [CountProvider] bindings (the Anvil multibinding, written out): the
     * navigation graphs from which each tab host builds its graph: one a tab (bookings, favorites,
     * home and profile) and the search screen's, which each tab holds.
     */
    @JvmStatic
    fun navGraphIds(): Set<CountProvider> =
        setOf(BookingFlowTheme, FavoritesGraphProvider, HomeLayoutProvider, ProfileGraphProvider, SearchV2FragmentBinding())
}
