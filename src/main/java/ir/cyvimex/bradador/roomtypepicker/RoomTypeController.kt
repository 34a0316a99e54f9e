/*
 * Turns a loading result for a list of room types into Epoxy models for a picker list. It adds
 * nothing while idle, a progress row while loading, one item plus a divider per room type on
 * success, and a placeholder with a retry button when the list is empty or loading failed. User
 * actions go out through the optional listener: a tap on an item reports the room type held by
 * that item's model, and a retry tap asks the caller to reload. If the listener is null, taps do
 * nothing.
 */
package ir.cyvimex.bradador.roomtypepicker

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import ir.cyvimex.common.ErrorMessages
import ir.cyvimex.common.Resource
import ir.cyvimex.bradador.domain.entity.HostRoomInfoEntity.RoomTypeEntity
import ir.cyvimex.bradador.roomtypeitem.RoomTypeItemModel
import ir.cyvimex.widget.DividerModel
import ir.cyvimex.widget.DividerView
import ir.cyvimex.widget.ProgressModel
import ir.cyvimex.widget.ProgressView
import ir.cyvimex.widget.placeholder.PlaceholderModel

class RoomTypeController(private val listener: RoomTypeListener?) : TypedEpoxyController<Resource<List<RoomTypeEntity>>>() {

    interface RoomTypeListener {
        fun onRetry()
        fun onRoomTypeSelected(roomType: RoomTypeEntity)
    }

    override fun buildModels(data: Resource<List<RoomTypeEntity>>?) {
        when (data) {
            Resource.Idle -> {
            }
            is Resource.Loading -> {
                val progress: EpoxyModel<ProgressView> = ProgressModel()
                progress.id("progress")
                add(progress)
            }
            is Resource.Success -> {
                if (data.value.isNotEmpty()) {
                    data.value.forEach { roomType ->
                        val roomTypeItem = RoomTypeItemModel()
                        // The id pairs a prefix with the room type id, so item and divider ids
                        // never clash with each other, but two room types sharing an id would give
                        // duplicate model ids.
                        roomTypeItem.id("room-type", roomType.id)
                        roomTypeItem.value(roomType.title)
                        roomTypeItem.type(roomType)
                        // The selected type is read back from the clicked model and cast, rather
                        // than captured from the loop variable.
                        roomTypeItem.clickListener { model, _, _, _ ->
                            listener?.onRoomTypeSelected(model.type as RoomTypeEntity)
                        }
                        add(roomTypeItem)
                        // A divider follows every item, including the last one.
                        val divider: EpoxyModel<DividerView> = DividerModel()
                        divider.id("divider", roomType.id)
                        add(divider)
                    }
                } else {
                    // An empty but successful list still offers a retry button, with the same
                    // button text as the failure case.
                    val emptyPlaceholder = PlaceholderModel()
                    emptyPlaceholder.id("empty")
                    emptyPlaceholder.messageRes(2131887419)
                    emptyPlaceholder.buttonTextRes(2131888776)
                    emptyPlaceholder.onRetryClick { _, _, _, _ -> listener?.onRetry() }
                    add(emptyPlaceholder)
                }
            }
            is Resource.Failure -> {
                val errorPlaceholder = PlaceholderModel()
                errorPlaceholder.id("error")
                // The shown text is derived from the failure's error rather than a fixed resource.
                errorPlaceholder.errorMessage(ErrorMessages.toMessage(data.error))
                errorPlaceholder.buttonTextRes(2131888776)
                errorPlaceholder.onRetryClick { _, _, _, _ -> listener?.onRetry() }
                add(errorPlaceholder)
            }
        }
    }
}
