package evrolor

import room.model.RoomDetail

/**
 * Events the cancellation-rules screen sends to CancellationRulesViewModel.onEvent.
 */
sealed class EvroLorEvent {
    data class SetCancelRuleType(val id: Long) : EvroLorEvent() {
        override fun toString(): String = "SetCancelRuleType(id=$id)"
    }
    object SaveClicked : EvroLorEvent()

    data class RoomDetailAttributes(val roomDetail: RoomDetail) : EvroLorEvent() {
        /**
         * The log text says ProcessRoomDetailAttributes, not the class name, so search logs by
         * that text.
         */
        override fun toString(): String = "ProcessRoomDetailAttributes(roomDetail=$roomDetail)"
    }
}
