package ir.cyvimex.search.map

import kotlinx.coroutines.CoroutineScope
import searchmap.MapQueryEvent

/** Written (it stands nowhere): a tapped marker puts its room in focus (its card scrolls into view). */
class MarkerTapAction(
    private val fragment: SearchMapFragment,
    private val roomId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.emit(MapQueryEvent.FocusRoom(roomId))
    }
}

/** Written (it stands nowhere): a zoom searches the rooms within the map's new visible box. */
class ZoomAction(
    private val fragment: SearchMapFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.emit(
            MapQueryEvent.ChangeBounds(fragment.toSearchBox(fragment.computeVisibleBounds()))
        )
    }
}
