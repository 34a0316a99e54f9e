/*
 * Lazy list item for the home screen's active bookings, which emits nothing when the list is
 * empty. Otherwise it copies activeBookings into an immutable list for ActiveBookings, sends
 * payment clicks to ItemClickLambda and options clicks to ItemFilterLambda, and adds a 24 dp gap.
 */
package ir.cyvimex.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui3.ActiveBookings
import home.screen.Booking
import app.booking.ui2.HomeScreenState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun LazyItemScope.ItemListContent(
    fragment: HomeFragment,
    items: State<HomeScreenState>,
) {
    // Reading items.value here ties this item's recomposition to changes in the screen state.
    if (!items.value.activeBookings.isEmpty()) {
        val collection: ImmutableList<Booking> = items.value.activeBookings.toImmutableList()
        // remember keyed on fragment keeps both callback instances across recompositions and makes
        // new ones only when fragment changes.
        val onItemClick = remember(fragment) { ItemClickLambda(fragment) }
        val onFilterClick = remember(fragment) { ItemFilterLambda(fragment) }
        ActiveBookings(bookings = collection, onPaymentClick = onItemClick, onOptionsClick = onFilterClick)
        Spacer(Modifier.height(24.dp))
    }
}
