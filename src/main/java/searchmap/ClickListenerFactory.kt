package searchmap

import android.view.View
import androidx.lifecycle.lifecycleScope
import ir.cyvimex.search.map.SearchMapFragment
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the map search's buttons by index: 0 the close button and 2, 3 the
 * search box's dates and filter (the search screen that opened the map sets those) go back; 1
 * searches the rooms within the map's visible box.
 */
class ClickListenerFactory(private val fragment: SearchMapFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            1 -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewModel.events.emit(
                    MapQueryEvent.ChangeBounds(fragment.toSearchBox(fragment.computeVisibleBounds()))
                )
            }
            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
