/*
 * Renders the transaction at index, a remote TransactionItem imported under the alias Transaction,
 * through showTransfer.
 */
package app.card.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.cyvimex.remote.model.wallet.TransactionList.Response.TransactionItem as Transaction
import app.transaction.showTransfer

@Composable
fun LazyItemScope.WalletItemRenderer(
    items: List<Transaction>,
    index: Int
) {

    showTransfer(null, item = items[index])
}
