package roomdetail

import app.model2.RoomSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**Scrolls the list to the host full profile section*/
internal class LaunchOpenHostProfile(
    private val scope: CoroutineScope,
    private val viewModel: RoomDetailV2ViewModel
): () -> Unit {
    override fun invoke() {
        // invoke returns at once; the scroll event is sent from a new coroutine in the given
        // scope.
        scope.launch {
            viewModel.onEvent(RoomDetailEvent.ScrollToSection(RoomSection.HostFullProfile))
        }
    }
}
