package roomdetail

import app.model2.TopSection

/**Sends [RoomDetailEvent.OnTabItemClick] for the given tab item*/
internal class SelectTabEvent(
    private val viewModel: RoomDetailV2ViewModel,
) : (TopSection) -> Unit {

    override fun invoke(tabItem: TopSection) {
        // The clicked tab is forwarded unchanged to the view model.
        viewModel.onEvent(RoomDetailEvent.OnTabItemClick(tabItem))
    }
}
