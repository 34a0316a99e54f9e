/*
 * Draws items[index] as a TransactionItem, passing null first; elements must be Item, and scope
 * goes unused.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.transaction.TransactionItem

class ListItemRenderer(private val items: List<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        TransactionItem(null, items[index] as Item)
    }
}
