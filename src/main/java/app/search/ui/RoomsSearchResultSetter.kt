/*
 * Stores the chosen filter item in a Compose mutable state, so anything reading that state
 * recomposes.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.filters.FilterItem

class RoomsSearchResultSetter(private val resultState: MutableState<FilterItem>) : Function1<FilterItem, Unit> {
    override fun invoke(selected: FilterItem) {
        resultState.value = selected
    }
}
