/*
 * Immutable snapshot of paged rooms, login flag and optional settings; the shared companion state
 * resets paging on a first-page fetch.
 */
package app.listeners

import app.common.result.PagedState
import app.model.AppSettings
import app.rooms.model.RoomStateModel

data class FavoriteState(
    val rooms: PagedState<RoomStateModel>,
    val isLoggedIn: Boolean,
    val userSettings: AppSettings?,
) {
    companion object {
        val roomsDiff = PagedState.InitialState<RoomStateModel>(RoomStateModel::id)
    }
}
