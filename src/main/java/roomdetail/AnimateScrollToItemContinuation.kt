/*
 * Sends an event asking the screen to animate a scroll to this list index.
 */
package roomdetail

internal suspend fun RoomDetailV2ViewModel.animateScrollToItemContinuation(index: Int) {
    eventChannel.send(RoomDetailV2Event.AnimateScrollToItem(index))
}
