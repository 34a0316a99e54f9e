/*
 * Draws wallet rows: the total balance line and one transaction row. Both pass an amount through
 * PriceFormatter.format and then localize.
 */
package app.transaction

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import format.PriceFormatter
import ir.cyvimex.app.R
import ir.cyvimex.remote.model.wallet.TransactionList.Response.TransactionItem

/** The wallet's total balance, in grouped, localized digits. */
@Composable
fun showWalletBalance(totalBalance: UInt) {
    // The UInt is widened to Long before formatting, so balances above Int's range keep their
    // value.
    Text(
        text = stringResource(R.string.prof_wallet_balance, PriceFormatter.localize(PriceFormatter.format(totalBalance.toLong()))),
        modifier = Modifier.padding(vertical = 12.dp),
    )
}

/**
 * One wallet transaction: its title and amount (a credit with +, a debit with -), then its
 * description.
 */
@Composable
fun showTransfer(modifier: Modifier?, item: TransactionItem) {
    // A null credit or debit counts as 0.0, so a row with neither shows "+0".
    val credit = item.credit ?: 0.0
    val debit = item.debit ?: 0.0
    // Debit wins when both are positive: credit 500 with debit 200 gives "-200". toLong drops the
    // fraction, so 12.7 shows as 12.
    val amount = if (debit > 0.0) "-" + PriceFormatter.localize(PriceFormatter.format(debit.toLong()))
    else "+" + PriceFormatter.localize(PriceFormatter.format(credit.toLong()))
    // A null modifier falls back to a plain Modifier.
    Column((modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth()) {
            // The weights split the row 5 to 3 between title and amount.
            Text(text = item.title.orEmpty(), modifier = Modifier.weight(5f))
            Text(text = amount, modifier = Modifier.weight(3f))
        }
        // The description is skipped when it is null or identical to the title.
        item.description?.takeIf { it != item.title }?.let { Text(text = it) }
    }
}
