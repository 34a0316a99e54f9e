/*
 * Dispatches to either a city district picker or a host profile card, casting four untyped
 * arguments to the parameter types the chosen target expects.
 */
package app.cityselect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.BookingList
import app.filters.FilterItem
import app.host.showHostProfileCard
import app.model.pdp.PdpSection

// Calls one of two composables with the captured arguments, picked by type.
@Suppress("UNCHECKED_CAST")
@Composable
fun DelegatingContent(first: Any?, second: Any?, third: Any?, callback: Function<Unit>, type: Int) {
    // Type 0 selects the picker and any other value, negatives included, goes to the host card, so
    // the arguments must match that branch's casts.
    when (type) {
        0 -> showCityDistrictPicker(
            first as List<FilterItem>,
            second as String,
            third as FilterItem?,
            callback as (FilterItem) -> Unit
        )
        else -> showHostProfileCard(
            first as Modifier,
            second as PdpSection,
            third as BookingList,
            callback as () -> Unit
        )
    }
}
