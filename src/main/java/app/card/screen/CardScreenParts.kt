package app.card.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.bankcard.model.AddBankCardError
import app.bankcard.model.BankCardInfo
import app.bankcard.model.IncreaseCredit
import app.bankcard.model.WithdrawMoney
import app.common.result.AppError
import app.common.result.Money
import app.common.result.Result2
import app.di.FormatUtils
import app.model.BalanceEntity
import app.model.BankAccountEntity
import app.model.PaymentMethod
import app.roomlist.SnackbarData
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.LocalOtgColors
import app.theme.toIntSafe
import app.transaction.AddBankAccountButton
import app.transaction.showErrorCard
import components.BankCardItem
import app.roomlist.GenericSnackbarHostState
import app.transaction.showTransfer
import app.ui.credit.SelectCreditAction
import app.ui2.LabeledTextField
import app.ui2.OtgRadioButton
import app.withdrawal.WithdrawContent
import bankcard.form.BankInfoForm
import evrolor.SnackbarStateContent
import ir.cyvimex.app.R
import ir.cyvimex.remote.model.wallet.TransactionList.Response.TransactionItem as Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import ui.icons.BlockedIcon
import ui.icons.MoneyIcon
import ui.icons.OrganizationCreditIcon
import ui.icons.VectorOneIcon

// Written for CardScreen, which names these pieces and nothing in the project holds them: each is
// a thin layer over the built wallet pieces (WalletHeaderItemContent, BankCardItem, showErrorCard,
// showTransfer, BankInfoForm, WithdrawContent, SnackbarStateContent) and the built WalletViewModel's
// state.

/**
 * The view model's one-time messages, each once: a saved account (the wallet then reloads, which
 * fills the form again from the stored account), a sent or refused withdraw request, a refused charge, an error.
 */
val WalletViewModel.messages: Flow<Result2<String>>
    get() = merge(
        uiState.mapNotNull { it.addBankCardMessage?.consume() }.map {
            onEvent(CardScreenEvent.NavigateBack)
            Result2.Ok(WalletV2Effect.CloseAddBankAccountBottomSheet().message)
        },
        uiState.map { it.withdrawResult }.distinctUntilChanged().mapNotNull { result ->
            when (result) {
                is Result2.Ok -> Result2.Ok(WalletV2Effect.CloseWithdrawMoneyBottomSheet().message)
                is Result2.Error -> Result2.Error<String>(result.error)
                else -> null
            }
        },
        uiState.map { it.depositResult }.distinctUntilChanged().mapNotNull { (it as? Result2.Error)?.let { e -> Result2.Error<String>(e.error) } },
        uiState.mapNotNull { it.error?.consume() }.map { Result2.Error<String>(it) },
    )

/**
 * The balance; the stored bank account with its edit icon, or the add button while none is stored
 * (as WalletTitleItemContent); the four balance cards (as WalletContent: gift, organization credit,
 * the withdrawable balance, which refuses while no account is stored, and the blocked amount); then
 * the charge button.
 */
@Composable
fun LazyItemScope.WalletHeader(
    state: WalletV2State,
    onEditCardClick: () -> Unit,
    onIncreaseCreditClick: () -> Unit,
    onWithdrawClick: () -> Unit,
    onGiftClick: () -> Unit,
    onTransactionsClick: () -> Unit,
    onPaymentQueueClick: () -> Unit,
    onMessage: (Result2<String>) -> Unit,
) {
    WalletHeaderItemContent(state)
    Text(stringResource(R.string.wallet_title), style = LocalAppTypography.current.headerSm, color = LocalAppColors.current.textPrimary)
    Spacer(Modifier.height(8.dp))
    when (val account = state.userBankAccountInfo) {
        is Result2.Ok -> BankCardItem(
            shabaNumber = FormatUtils.formatIban(account.data.iban),
            cardNumber = FormatUtils.groupWithDashes(account.data.cardNumber),
            bankName = account.data.bankName,
            FullName = account.data.ownerFullName,
            bankIconUrl = account.data.bankIconUrl,
            isEditable = true,
            onIconClick = onEditCardClick,
        )
        is Result2.Empty -> AddBankAccountButton(onClick = onEditCardClick)
        else -> Unit
    }
    Spacer(Modifier.height(12.dp))
    val colors = LocalOtgColors.current
    val description = stringResource(R.string.card_admin_mode_description)
    Row {
        showErrorCard(
            title = stringResource(R.string.card_gift_title), description = description, icon = VectorOneIcon.VectorOne,
            color = colors.giftColor, balance = state.balance?.let { Money(it.giftBalancePrice.value.toLong()) },
            onClick = onGiftClick, modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(8.dp))
        showErrorCard(
            title = stringResource(R.string.card_organization_credit_title), description = description,
            icon = OrganizationCreditIcon.OrganizationCredit, color = colors.organizationCreditColor,
            balance = state.balance?.let { Money(it.organizationBalance.value.toLong()) },
            onClick = onTransactionsClick, modifier = Modifier.weight(1f),
        )
    }
    Spacer(Modifier.height(12.dp))
    Row {
        val noAccount = stringResource(R.string.text_registration_title)
        showErrorCard(
            title = stringResource(R.string.wallet_title), description = stringResource(R.string.wallet_subtitle),
            icon = MoneyIcon.cachedIcon ?: Icons.Filled.AccountBalanceWallet, color = colors.walletColor,
            balance = state.balance?.let { Money(toIntSafe(it.withdrawableBalance).toLong()) },
            enabled = (state.balance?.withdrawableBalance ?: 0.0) > 0.0,
            onClick = {
                if (state.userBankAccountInfo is Result2.Empty) onMessage(Result2.Error(AppError.MessageError(noAccount)))
                else onWithdrawClick()
            },
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(8.dp))
        showErrorCard(
            title = stringResource(R.string.blocked_title), description = description, icon = BlockedIcon.Blocked,
            color = colors.blockedColor, balance = state.balance?.let { Money(toIntSafe(it.blockedBalance).toLong()) },
            onClick = onPaymentQueueClick, modifier = Modifier.weight(1f),
        )
    }
    TextButton(onClick = onIncreaseCreditClick) { Text(stringResource(R.string.card_increase_credit)) }
}

@Composable
fun TransactionItem(transaction: Transaction) {
    showTransfer(null, item = transaction)
}

/** The bank account form on a draft of [card]; its submit hands the draft to [onSave]. */
@Composable
fun EditBankCardSheet(card: BankCardInfo, onSave: (BankCardInfo) -> Unit, banks: List<app.model.BankEntity> = emptyList(), error: AddBankCardError = AddBankCardError()) {
    var draft by remember(card) { mutableStateOf(card) }
    BankInfoForm(
        banks = banks,
        addBankCardError = error,
        bankInfo = draft,
        isSubmitting = false,
        onBankInfoChange = { draft = it },
        submit = { onSave(draft) },
        dismiss = { draft = card },
    )
}

/**
 * The amount to charge and the gateway to pay it through (one of [gateways], chosen as the first
 * commit's SelectCreditAction chooses it); its submit hands the data with both to [onSubmit].
 */
@Composable
fun IncreaseCreditSheet(data: IncreaseCredit, onSubmit: (IncreaseCredit) -> Unit, gateways: List<PaymentMethod.PaymentGateway> = emptyList()) {
    var amount by remember(data) { mutableStateOf(data.amount ?: "") }
    var chosen by remember(data) { mutableStateOf(data) }
    Column(Modifier.padding(16.dp)) {
        LabeledTextField(
            label = stringResource(R.string.card_increase_amount),
            value = amount,
            placeholder = null,
            errorText = data.amountError ?: data.gatewayError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            leadingIcon = null,
            onTextChange = { amount = it },
        )
        gateways.forEach { gateway ->
            OtgRadioButton(chosen.gatewayId == gateway.id, SelectCreditAction({ chosen = it }, chosen, gateway)) { Text(gateway.title) }
        }
        Button(onClick = { onSubmit(chosen.copy(amount = amount)) }) { Text(stringResource(R.string.card_increase_credit)) }
    }
}

/**
 * The withdraw form on the view model's [withdrawMoneyInfo]: each typed amount goes to
 * [onAmountChange] (the view model marks one above the balance, which keeps the submit disabled);
 * the submit hands it to [onSubmit].
 */
@Composable
fun WithdrawSheet(
    balance: BalanceEntity?,
    bankAccount: BankAccountEntity,
    onSubmit: (WithdrawMoney) -> Unit,
    withdrawMoneyInfo: WithdrawMoney,
    isLoading: Boolean,
    onAmountChange: (WithdrawMoney) -> Unit,
    onDismiss: () -> Unit,
) {
    WithdrawContent(
        withdrawableMoney = toIntSafe(balance?.withdrawableBalance ?: 0.0),
        withdrawMoneyInfo = withdrawMoneyInfo,
        isLoading = isLoading,
        bankAccount = bankAccount,
        onAmountChange = onAmountChange,
        onSubmit = { onSubmit(withdrawMoneyInfo) },
        onDismiss = onDismiss,
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun MessageSnackbar(message: SnackbarData<*>, hostState: GenericSnackbarHostState<Result2<String>>, onDismiss: () -> Unit) {
    SnackbarStateContent(hostState)(message as SnackbarData<Result2<String>>)
}
