package app.api

import app.local.provider.SaveSearchItemContinuation
import app.local.provider.SearchSuggestionContinuation
import app.search.SearchParams

/**
 * All methods return Any, so callers must cast each result themselves.
 */
interface ReservationSource {
    fun resolve(params: SearchParams, item: SaveSearchItemContinuation): Any
    fun convert(suggestion: SearchSuggestionContinuation): Any
    fun fetch(request: Request): Any
}
