/*
 * Queues a scroll to the stored index; send suspends while the channel is full.
 */
package roomdetail

internal class ScrollToItemAction(
    private val viewModel: RoomDetailV2ViewModel,
    private val index: Int
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(RoomDetailV2Event.ScrollToItem(index))
    }
}
