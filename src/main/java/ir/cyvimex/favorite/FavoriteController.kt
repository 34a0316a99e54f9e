/*
 * Turns a FavoriteState into the Epoxy models of the favorites list and sends every tap back to
 * the FavoriteActions listener. A logged-out user sees only a login placeholder. Otherwise each
 * loaded room is listed first, and the paged state then decides one trailing model: an error
 * panel, a progress row, an empty placeholder or a load-more spacer. buildModels runs again on
 * each setData call and keeps no state of its own.
 */
package ir.cyvimex.favorite

import com.airbnb.epoxy.TypedEpoxyController
import app.ui2.ProgressViewModel
import app.ui2.SpaceViewModel
import app.common.dpToPxInt
import app.listeners.FavoriteActions
import app.listeners.FavoriteState
import app.listing.RoomComponentModel
import app.compose2.PlaceholderViewModel
import app.common.result.PagedState
import app.common.result.toMessage
import ir.cyvimex.app.R

class FavoriteController(val listener: FavoriteActions) :
    TypedEpoxyController<FavoriteState>() {

    override fun buildModels(state: FavoriteState) {
        when {
            // Login is checked first, so rooms held in the state are not shown while logged out.
            !state.isLoggedIn -> {
                val placeholder = PlaceholderViewModel()
                placeholder.fullHeight(true)
                placeholder.id("auth_placeholder")
                placeholder.title(R.string.favorite_auth_message)
                placeholder.actionText(R.string.favorite_login)
                placeholder.actionClick { _, _, _, _ -> listener.login() }
                add(placeholder)
            }
            else -> {
                // Rooms are drawn for every paged state, so items already loaded stay visible
                // while the next page loads or fails.
                state.rooms.getItems().forEach { room ->
                    val model = RoomComponentModel()
                    model.room(room)
                    // Tapping a room calls removeFavorite with its id, and in FavoriteListFragment
                    // that opens the room's detail link.
                    model.onClick { _, _, _, _ ->
                        listener.removeFavorite(room.id)
                    }
                    // The id joins a fixed prefix with the room id, so each room keeps the same
                    // model id across rebuilds and Epoxy can diff the list.
                    model.id("favorite", room.id)
                    model.addTo(this)
                }
                when (val rooms = state.rooms) {
                    is PagedState.ErrorState -> {
                        when {
                            // With no rooms yet, the error fills the screen. Once some rooms are
                            // shown, a mini error goes below them so the list stays visible. Both
                            // call listener.retry.
                            rooms.getItems().isEmpty() -> {
                                val placeholder = PlaceholderViewModel()
                                placeholder.fullHeight(true)
                                placeholder.id("room_error")
                                placeholder.title(rooms.error.toMessage())
                                placeholder.actionClick { _, _, _, _ ->
                                    listener.retry()
                                }
                                placeholder.actionText(R.string.route_retry)
                                add(placeholder)
                            }
                            else -> {
                                val placeholder = PlaceholderViewModel()
                                placeholder.mini(true)
                                placeholder.id("room_error_mini")
                                placeholder.title(rooms.error.toMessage())
                                placeholder.actionClick { _, _, _, _ ->
                                    listener.retry()
                                }
                                placeholder.actionText(R.string.route_retry)
                                add(placeholder)
                            }
                        }
                    }
                    is PagedState.InitialState -> Unit
                    is PagedState.LoadedState -> {
                        when {
                            // This is the same split as the error case: a full-height spinner for
                            // an empty list, and a small one under existing rooms.
                            rooms.getItems().isEmpty() -> {
                                val progress = ProgressViewModel()
                                progress.id("favorite_loading")
                                progress.fullHeight(true)
                                add(progress)
                            }
                            else -> {
                                val progress = ProgressViewModel()
                                progress.id("favorite_loading_mini")
                                add(progress)
                            }
                        }
                    }
                    is PagedState.PopulatedState -> {
                        when {
                            // Emptiness is checked before hasMore, so an empty list shows the
                            // placeholder and no load-more spacer. A non-empty list with hasMore
                            // false ends with no trailing model.
                            rooms.getItems().isEmpty() -> {
                                val placeholder = PlaceholderViewModel()
                                placeholder.fullHeight(true)
                                placeholder.id("empty_placeholder")
                                placeholder.image(R.drawable.il_empty_favorite)
                                placeholder.title(R.string.favorite_empty_message)
                                placeholder.actionText(R.string.favorite_empty_action)
                                placeholder.actionClick { _, _, _, _ ->
                                    listener.openSettings()
                                }
                                add(placeholder)
                            }
                            rooms.hasMore -> {
                                val space = SpaceViewModel()
                                space.id("space_load_more")
                                // The 96 dp height is converted to pixels so the spacer has a real
                                // size at the end of the list.
                                space.setHeight(dpToPxInt(96))
                                // loads the next page once the spacer at the end of the list changes visibility
                                space.onVisibilityStateChanged { _, _, _ ->
                                    listener.refresh()
                                }
                                add(space)
                            }
                        }
                    }
                }
            }
        }
    }
}
