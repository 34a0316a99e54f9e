package ir.cyvimex.booking

import androidx.compose.foundation.ScrollState

class ItemCountPositiveCheck(private val viewModel: ScrollState) : () -> Boolean {
    /**
     * Returns false at the top and true once the content is scrolled.
     */
    override fun invoke(): Boolean = viewModel.value > 0
}
