/*
 * Passes the fixed item's id to searchState.toggleFavorite, so each item needs its own instance.
 */
package ir.cyvimex.search.result

import app.model.RoomEntity2

class SelectItemAction(
    private val fragment: SearchResultFragment,
    private val item: RoomEntity2,
) : () -> Unit {
    override fun invoke() {
        fragment.searchState.toggleFavorite(item.id)
    }
}
