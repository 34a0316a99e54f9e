/*
 * Closed set of one-shot events sent to the screen: singleton objects for fixed actions, data
 * classes for scrolls.
 */
package roomdetail

sealed class RoomDetailV2Event {
    object LoginRequired : RoomDetailV2Event()
    object ScrollToTop : RoomDetailV2Event()
    object NavigateBack : RoomDetailV2Event()
    object NavigateToBookingPreview : RoomDetailV2Event()
    /**
     * Both scroll events carry the list index to scroll to.
     */
    data class ScrollToItem(val targetItemIndex: Int) : RoomDetailV2Event()
    data class AnimateScrollToItem(val targetItemIndex: Int) : RoomDetailV2Event()
}
