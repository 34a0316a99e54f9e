package ir.cyvimex.booking

import scroll.ListScroller

class ItemCountPositiveCheck(private val viewModel: ListScroller) : () -> Boolean {
    /**
     * Returns false for an empty adapter and true from one item upward.
     */
    override fun invoke(): Boolean = viewModel.adapter.count() > 0
}
