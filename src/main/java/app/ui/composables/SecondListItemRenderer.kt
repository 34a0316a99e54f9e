/*
 * Draws items[index] as a TransactionRow, passing null first; elements must be PagedItem, and
 * scope goes unused.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.transaction.TransactionRow

class SecondListItemRenderer(private val items: List<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        TransactionRow(null, items[index] as PagedItem)
    }
}
