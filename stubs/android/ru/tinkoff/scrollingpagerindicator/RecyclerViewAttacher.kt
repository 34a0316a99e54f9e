package ru.tinkoff.scrollingpagerindicator

import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the library's attacher (see [ScrollingPagerIndicator]): updates the indicator when
 * the pager scrolls or its items change.
 */
open class RecyclerViewAttacher {
    open fun attachToPager(indicator: ScrollingPagerIndicator, pager: RecyclerView) {
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = indicator.update()
        })
        pager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = indicator.update()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = indicator.update()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = indicator.update()
        })
        indicator.update()
    }
}
