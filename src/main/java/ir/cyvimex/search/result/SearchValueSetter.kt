/*
 * Selection callback that only stores the tapped item in the sheet's local state; nothing is
 * applied yet.
 */
package ir.cyvimex.search.result

import androidx.compose.runtime.MutableState
import app.filters.FilterItem

internal class SearchValueSetter(private val searchState: MutableState<FilterItem?>) : Function1<FilterItem, Unit> {
    override fun invoke(it: FilterItem) {
        searchState.value = it
    }
}
