/*
 * Immutable snapshot of the autocomplete screen: search matches wrapped in Result2, nullable
 * recent, city and box suggestion lists, and the query text.
 */
package app.booking2

import app.common.result.Result2
import app.model.SearchAutoCompleteEntity

data class AutoCompleteStateModel(
    val searchItems: Result2<List<SearchAutoCompleteEntity>>,
    val recentItems: List<SearchAutoCompleteEntity>?,
    val suggestedCities: List<SearchAutoCompleteEntity.CityAutoComplete>?,
    val suggestedBox: List<SearchAutoCompleteEntity.BoxAutoComplete>?,
    val searchQuery: String?
)
