/*
 * Builds the Epoxy list for a rooms Resource and forwards every click to a RoomListener, which
 * MyRoomsFragment implements. A non-empty Success gives one row per room. An empty Success gives
 * an "empty" placeholder with add-room and session actions. Failure gives an "error" placeholder
 * with retry, and Loading or Idle give no models at all.
 */
package ir.cyvimex.roomlist

import com.airbnb.epoxy.TypedEpoxyController
import core.Resource
import core.errorMessage
import entity.Room
import app.hosting.mapper.RoomStatusMapper
import placeholder.PlaceholderModel
import status.RoomStatusUi
import views.RoomItemModel_

class RoomController(
    private val roomListener: RoomListener,
    private val statusMapper: RoomStatusMapper
) : TypedEpoxyController<Resource<List<Room>>>() {

    interface RoomListener {
        fun onRoomClicked(id: Long)
        fun onAddRoomClicked()
        fun onSessionActionClicked()
        fun onRetryClicked()
    }

    public override fun buildModels(resource: Resource<List<Room>>) {
        when (resource) {
            is Resource.Success -> {
                if (resource.data.isNotEmpty()) {
                    resource.data.forEach { room ->
                        val model = RoomItemModel_()
                        // Epoxy diffs rows by this id, so each room's id keys its row across
                        // rebuilds.
                        model.id(room.id)
                        model.title(room.id)
                        model.subtitle(room.title)
                        // Status shown for each position of the room's status constant.
                        val status = when (room.status.ordinal) {
                            0 -> RoomStatusUi.Active
                            1, 3 -> RoomStatusUi.Pending
                            2 -> RoomStatusUi.Draft
                            4 -> RoomStatusUi.Inactive
                            5 -> RoomStatusUi.Rejected
                            6 -> RoomStatusUi.Suspended
                            else -> throw NoWhenBranchMatchedException()
                        }
                        model.status(status)
                        model.imageUrl(room.imageUrl)
                        model.isReserved(room.isReserved)
                        model.clickListener { roomListener.onRoomClicked(it) }
                        add(model)
                    }
                } else {
                    // This placeholder is shown only for a successful load with zero rooms. Its
                    // primary action asks to add a room, and its secondary one triggers the
                    // session action.
                    val placeholder = PlaceholderModel()
                    placeholder.id("empty")
                    placeholder.title(2131888881)
                    placeholder.showShadow(true)
                    placeholder.padding()
                    placeholder.fitsSystemWindows()
                    placeholder.actionTitle(2131887983)
                    placeholder.clickHandler { _ -> roomListener.onAddRoomClicked() }
                    placeholder.showAction()
                    placeholder.secondaryActionTitle()
                    placeholder.secondaryClickHandler { _ -> roomListener.onSessionActionClicked() }
                    add(placeholder)
                }
            }
            is Resource.Loading,
            Resource.Idle -> {

            }
            is Resource.Failure -> {
                // A failed load shows the mapped error text and a retry action that calls
                // onRetryClicked, which refreshes the view model in MyRoomsFragment.
                val placeholder = PlaceholderModel()
                placeholder.id("error")
                placeholder.showShadow(true)
                placeholder.action { _, _, _, _ -> roomListener.onRetryClicked() }
                placeholder.subtitle(errorMessage(resource.error))
                add(placeholder)
            }
        }
    }
}
