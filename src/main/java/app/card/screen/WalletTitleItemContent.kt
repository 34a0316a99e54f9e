/*
 * Draws the wallet title, then either the user's bank card or an add-bank-account button,
 * depending on the loaded account info. The card's icon and the add button both open the same
 * sheet by expanding topicState on the caller's coroutine scope.
 */
package app.card.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import app.common.result.Result2
import app.di.FormatUtils
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.transaction.AddBankAccountButton
import components.BankCardItem
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.WalletTitleItemContent(
    uiState: WalletV2State,
    coscope: CoroutineScope,
    topicState: SwipeableState
) {
    Text(
        text = stringResource(R.string.wallet_title),
        style = LocalAppTypography.current.headerSm,
        color = LocalAppColors.current.textPrimary
    )
    Spacer(Modifier.height(8.dp))

    // Any result other than Ok or Empty, such as Error, draws nothing between the title and the
    // closing spacer.
    when (val ubai = uiState.userBankAccountInfo) {
        is Result2.Ok -> {
            val info = ubai.data
            // The IBAN and card number are formatted for display through FormatUtils. expand() is
            // launched on coscope because click callbacks are not suspend functions.
            BankCardItem(
                bankName = info.bankName,
                bankIconUrl = info.bankIconUrl,
                FullName = info.ownerFullName,
                shabaNumber = FormatUtils.formatIban(info.iban),
                cardNumber = FormatUtils.groupWithDashes(info.cardNumber),
                isEditable = true,
                onIconClick = { coscope.launch { topicState.expand() } }
            )
        }
        is Result2.Empty -> {
            AddBankAccountButton(
                onClick = { coscope.launch { topicState.expand() } }
            )
        }
        else -> {}
    }
    Spacer(Modifier.height(12.dp))
}
