package app.roomlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.cyvimex.widget.OtgRecyclerView

class LinearLayoutScrollObserver(
    private val view: OtgRecyclerView,
    private val controller: com.airbnb.epoxy.r_2,
) : RecyclerView.AdapterDataObserver() {

    /**
     * Changed ranges are handled as inserts, but only for a LinearLayoutManager whose v flag is
     * false.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        // check if it is linear layout
        if (view.layoutManager !is LinearLayoutManager) return
        if ((view.layoutManager as LinearLayoutManager).v) return

        onItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // check if it is linear layout
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.v) {
            controller.run {
                // Refresh the item right before the inserted position
                if (positionStart > 0) {
                    // The positionStart > 0 guard keeps this index non-negative; an insert at 0
                    // has no previous item to refresh.
                    a.d(positionStart - 1, 1, null)
                }
            }
            val firstVisItem = layoutManager.S0()
            // Scrolls to the new item only when it starts at or after l - 1 and S0 reports the
            // item just before it.
            if (positionStart >= controller.l - 1 && firstVisItem == positionStart - 1) {
                // Scroll up new item added
                view.e0(positionStart)
            }
        } else {
            if (layoutManager.R0() == 0) {
                view.e0(positionStart)
            }
        }
    }
}
