package app.roomlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import ir.cyvimex.widget.OtgRecyclerView

class LinearLayoutScrollObserver(
    private val view: OtgRecyclerView,
    private val controller: EpoxyControllerAdapter,
) : RecyclerView.AdapterDataObserver() {

    /**
     * Changed ranges are handled as inserts, but only for a LinearLayoutManager that is not laid
     * out in reverse.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        // check if it is linear layout
        if (view.layoutManager !is LinearLayoutManager) return
        if ((view.layoutManager as LinearLayoutManager).reverseLayout) return

        onItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // check if it is linear layout
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.reverseLayout) {
            controller.run {
                // Refresh the item right before the inserted position
                if (positionStart > 0) {
                    // The positionStart > 0 guard keeps this index non-negative; an insert at 0
                    // has no previous item to refresh.
                    notifyItemRangeChanged(positionStart - 1, 1, null)
                }
            }
            val firstVisItem = layoutManager.findLastVisibleItemPosition()
            // Scrolls to the new item only when it is the last one and the item just before it is
            // the last visible.
            if (positionStart >= controller.itemCount - 1 && firstVisItem == positionStart - 1) {
                // Scroll up new item added
                view.scrollToPosition(positionStart)
            }
        } else {
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                view.scrollToPosition(positionStart)
            }
        }
    }
}
