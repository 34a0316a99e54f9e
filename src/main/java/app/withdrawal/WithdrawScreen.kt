/*
 * Renders a stateless withdrawal form whose input state lives in the caller. withdrawMoneyInfo
 * supplies the amount and its error, and each edit goes back up as a copied WithdrawMoney through
 * onAmountChange, so the field changes only after the caller passes the new value in. The outer
 * column holds the top bar, a padded content column and the LabeledOption row. Both the close
 * button and the option row's dismiss route to onDismiss, while onSubmit is reached only through
 * the option row.
 */
package app.withdrawal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import components.BankCardItem
import app.ui2.LabeledTextField
import app.model.BankAccountEntity
import app.di.FormatUtils
import app.bankcard.model.WithdrawMoney
import persian.numbers.PersianNumberSpeller
import app.theme.getColors
import app.theme.getDimens
import app.ui2.LabeledCheckbox
import widgets.LabeledOption
import app.ui2.MaxLinesTextTransformation
import app.ui2.TopBarWithActions

/**
 * Withdrawal form: notice, amount input, destination bank account and the submit/dismiss actions.
 */
@Composable
fun WithdrawContent(
    withdrawableMoney: UInt,
    withdrawMoneyInfo: WithdrawMoney,
    isLoading: Boolean,
    bankAccount: BankAccountEntity,
    onAmountChange: (WithdrawMoney) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit
) {
    // The LabeledOption row is a child of this scrolling column, so it scrolls with the content
    // instead of staying pinned at the bottom.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithActions(
            title = WithdrawLambdas.titleLambda,
            navigationIcon = null,
            actions = {
                IconButton(onClick = onDismiss, content = WithdrawLambdas.actionLambda)
            }
        )
        HorizontalDivider()
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The notice is built in three segments, with the middle one bold in the accent color.
            // The spaces are appended outside withStyle, so they keep the default styling. Because
            // of the modifier order, the 10.dp vertical padding sits outside the bordered box and
            // the 8.dp padding sits inside it.
            Text(
                text = buildAnnotatedString {
                    append("\u06a9\u0627\u0631\u0628\u0631 \u06af\u0631\u0627\u0645\u06cc \u0648\u0627\u0631\u06cc\u0632 \u0648\u062c\u0647 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062a\u0627")
                    append(" ")
                    withStyle(style = SpanStyle(color = getColors().accent, fontWeight = FontWeight.Bold )) {
                        append("\u06f4\u06f8 \u0633\u0627\u0639\u062a \u06a9\u0627\u0631\u06cc")
                    }
                    append(" ")
                    append("\u0632\u0645\u0627\u0646\u0628\u0631 \u0628\u0627\u0634\u062f.")
                },
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .border(1.dp, getColors().contentColor, RoundedCornerShape(6.dp))
                    .background(color = getColors().boxBackground)
                    .padding(8.dp),
                textAlign = TextAlign.Justify, style = getDimens().captionMd, color = getColors().contentColor, )
            Text(
                text = stringResource(2131888461),
                modifier = Modifier.padding(vertical = 8.dp),
                style = getDimens().headerXs, color = getColors().contentColor, )
            // The UInt balance is widened to Double for grouping, and its digits are localized
            // before being inserted into the format resource. This is the same resource the
            // spelled-out amount line uses below.
            Text(
                text = stringResource(2131888347, FormatUtils.localizeDigits(FormatUtils.formatGrouped(withdrawableMoney.toDouble()))),
                style = getDimens().bodyMd,
                color = getColors().contentColor, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp) )
            Text(
                text = stringResource(2131886826),
                modifier = Modifier.padding(vertical = 8.dp),
                style = getDimens().headerXs, color = getColors().contentColor, )

            Spacer(Modifier.height(6.dp))
            LabeledCheckbox(label = stringResource(2131886189))

            Spacer(Modifier.height(6.dp))
            // A null amount is shown as an empty field. The change handler is remembered with both
            // withdrawMoneyInfo and onAmountChange as keys, so it is rebuilt when either changes
            // and never copies an outdated amount.
            LabeledTextField(
                label = stringResource(2131888346),
                placeholder = stringResource(2131886811),
                errorText = withdrawMoneyInfo.amountError,
                value = withdrawMoneyInfo.amount?:"",
                keyboardOptions = KeyboardOptions.Default,
                leadingIcon = null,
                visualTransformation = MaxLinesTextTransformation(5
                ),
                onTextChange = remember(withdrawMoneyInfo, onAmountChange) {
                    { text: String ->
                        // At most 9 characters are accepted
                        if (text.length <= 9) {
                            // Input longer than nine characters is ignored, not truncated. Typing
                            // a tenth digit after 123456789 makes no callback, so the field keeps
                            // 123456789. Only amount is replaced, so the current amountError is
                            // carried over until the caller updates it.
                            onAmountChange(withdrawMoneyInfo.copy(amount = text))
                        }
                    }
                }
            )
            // Amount spelled out in words
            withdrawMoneyInfo.takeUnless { it.amount.isNullOrBlank() }?.let { i ->
                Spacer(Modifier.height(4.dp))

                // A null or blank amount skips this line and its spacers entirely.
                Text(
                    text = stringResource(2131888347, i.amount?.let { PersianNumberSpeller.spellSafe(it) } ?: ""),
                    style = getDimens().captionSm
                )
                Spacer(Modifier.height(4.dp))
            }

            // This spacer is outside the conditional block. With no amount the gap before the
            // account header is 8.dp; with one it is 4.dp, the spelled text, 4.dp and then 8.dp.
            Spacer(Modifier.height(8.dp))


            Text(
                text = stringResource(2131886762),
                modifier = Modifier.padding(vertical = 8.dp),
                style = getDimens().headerXs,
                color = getColors().contentColor, )

            // The IBAN and card number are only reformatted for display. The selection callback is
            // an empty lambda, so tapping the card does nothing on this screen.
            BankCardItem(
                shabaNumber = FormatUtils.formatIban(bankAccount.iban),
                cardNumber = FormatUtils.groupWithDashes(bankAccount.cardNumber),
                bankName = bankAccount.bankName,
                FullName = bankAccount.ownerFullName,
                onParticipantSelected = {},
            )
            Spacer(Modifier.height(6.dp))
            Spacer(Modifier.height(16.dp))
        }

        // The submit button is active whenever amountError is null or blank, even if no amount was
        // entered. It is disabled while isLoading is true, which also shows the loading state.
        LabeledOption(
            titleText = stringResource(2131888281),
            descriptionText = stringResource(2131886549),
            isButtonActive = withdrawMoneyInfo.amountError.isNullOrBlank(),
            isButtonEnabled = !isLoading,
            isLoading = isLoading,
            onButtonClicked = onSubmit,
            onDismissClicked = onDismiss
        )
    }
}
