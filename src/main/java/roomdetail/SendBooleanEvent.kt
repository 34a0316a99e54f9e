package roomdetail

/**Sends [RoomDetailEvent.SelectToday] with the given flag*/
internal class SendBooleanEvent(
    private val viewModel: RoomDetailV2ViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The flag is passed through unchanged to the SelectToday event.
        viewModel.onEvent(RoomDetailEvent.SelectToday(value))
    }
}
