package searchmap

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import ir.cyvimex.search.map.SearchMapFragment

/** Written (it stands nowhere): once the carousel's cards are built, it shows the room in focus. */
class ModelBuildListener(private val fragment: SearchMapFragment) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        val focused = fragment.viewModel.states.value.focusedRoomId ?: return
        val position = fragment.viewModel.states.value.rooms.indexOfFirst { it.id == focused }
        if (position >= 0) fragment.binding.carousel.smoothScrollToPosition(position)
    }
}
