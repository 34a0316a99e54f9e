/*
 * Lets a no-argument UI callback forward the fixed third event to the view model.
 */
package roomdetail

/**Sends the [RoomDetailEvent.ThirdFixedEvent]*/
internal class SendThirdFixedEvent(
    private val viewModel: RoomDetailV2ViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RoomDetailEvent.ThirdFixedEvent)
    }
}
