/*
 * Applies one FavoriteState to the fragment by setting the binding root's refreshing and enabled
 * flags, then passing the whole state to the controller.
 */
package app.listeners

import app.common.result.PagedState
import ir.cyvimex.favorite.FavoriteListFragment

class FavoriteObserverContinuation(private val fragment: FavoriteListFragment) {
    suspend operator fun invoke(state: FavoriteState) {
        fragment.bodyBinding.root.isRefreshing = state.rooms is PagedState.LoadedState
        fragment.bodyBinding.root.isEnabled = state.isLoggedIn

        fragment.controller.setData(state)
    }
}
