/*
 * Builds the scrollable body of the credit-increase dialog: a top bar with a close button, an
 * amount field with the amount spelled out in words, a list of payment gateways, and confirm and
 * dismiss buttons. Nothing here holds state. Every edit becomes a copy of IncreaseCredit passed to
 * onIncreaseCreditChange, so the caller must feed the new value back as info before the screen
 * changes. Errors are read from info.amountError and info.gatewayError.
 */
package app.ui.credit

import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.model.PaymentMethod
import app.bankcard.model.IncreaseCredit
import app.ui2.AmountVisualTransformation
import app.ui2.DialogButtons
import app.ui2.HintText
import app.ui2.TitledTopBar
import app.transaction.labeledTextField
import persian.numbers.PersianNumberSpeller
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The caller owns all state, and dismiss is wired to both the top bar's close icon and the bottom
 * dismiss button.
 */
@Composable
fun CreditInfoDialog(
    items: List<PaymentMethod.PaymentGateway.SimpleGateway>,
    info: IncreaseCredit,
    loading: Boolean,
    submit: () -> Unit,
    onIncreaseCreditChange: (IncreaseCredit) -> Unit,
    dismiss: () -> Unit
) {
    // The whole body scrolls vertically, which is why CreditListContent caps the height of its
    // nested LazyColumn: a lazy list measured with unbounded height inside a vertical scroll
    // fails.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        DismissButtonContent(onDismiss = dismiss)
        HorizontalDivider()
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(2131886813),
                modifier = Modifier.padding(vertical = 8.dp),
                color = LocalAppColors.current.primary,
                style = LocalTypography.current.labelLg
            )
            Spacer(modifier = Modifier.height(6.dp))
            HintText(text = stringResource(2131886189))
            Spacer(modifier = Modifier.height(6.dp))
            // A null amount shows as an empty field. Each keystroke goes through
            // CreditChangeHandler. AmountVisualTransformation only changes how the text is
            // displayed, not the stored amount.
            labeledTextField(
                modifier = Modifier.height(53.dp),
                label = stringResource(2131888346),
                placeholder = stringResource(2131886811),
                error = info.amountError,
                value = info.amount ?: "",
                textStyle = LocalTypography.current.bodyLg,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                visualTransformation = AmountVisualTransformation(5),
                onValueChange = { CreditChangeHandler(info, onIncreaseCreditChange, it) }
            )
            // Entered amount spelled out in words
            if (!info.amount.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                // The surrounding check already makes amount non-blank, so the empty-string
                // fallback is not reached here. The spelled-out words fill the resource's format
                // argument.
                Text(
                    text = stringResource(
                        2131888347,
                        info.amount?.let { PersianNumberSpeller.toWords(it) } ?: ""
                    ),
                    style = LocalTypography.current.caption
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(2131888207),
                modifier = Modifier.padding(vertical = 8.dp),
                color = LocalAppColors.current.primary,
                style = LocalTypography.current.labelLg
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Gateway picks go through the same callback as amount edits, so both end up in one
            // IncreaseCredit.
            CreditListContent(items = items, creditInfo = info, onSelect = onIncreaseCreditChange)
        }
        Spacer(modifier = Modifier.height(16.dp))
        CreditDialogContent(
            loading = loading,
            submit = submit,
            dismiss = dismiss
        )
    }
}

/**
 * Copies info with only amount replaced by the field's full new text, so gatewayId and any
 * existing error stay as they were. For example, typing 5 after 12 sends amount 125.
 */
private fun CreditChangeHandler(
    info: IncreaseCredit,
    onIncreaseCreditChange: (IncreaseCredit) -> Unit,
    value: String
) {
    onIncreaseCreditChange(
        info.copy(
            amount = value
        )
    )
}

@Composable
private fun DismissButtonContent(onDismiss: () -> Unit) {
    TitledTopBar(
        title = ComposableLambdas.titleLambda,
        icon = {
            IconButton(onClick = onDismiss, content = ComposableLambdas.iconLambda)
        }
    )
}

@Composable
private fun CreditListContent(
    items: List<PaymentMethod.PaymentGateway.SimpleGateway>,
    creditInfo: IncreaseCredit,
    onSelect: (IncreaseCredit) -> Unit
) {
    // The minimum is 50dp per gateway, so three gateways ask for at least 150dp. The list stops
    // growing at 300dp and scrolls inside that height.
    LazyColumn(
        modifier = Modifier.heightIn(min = (items.size * 50).dp, max = 300.dp)
    ) {
        // Rows are addressed by position, so each row gets the whole list plus its own index.
        items(items.size) { index ->
            CreditItemContent(items, creditInfo, onSelect, index)
        }
        // The error row is added below the last gateway only when gatewayError has non-blank text.
        if (!creditInfo.gatewayError.isNullOrBlank()) {
            item { ItemDescriptionContent(creditInfo = creditInfo) }
        }
    }
}

@Composable
private fun CreditDialogContent(
    loading: Boolean,
    submit: () -> Unit,
    dismiss: () -> Unit
) {
    // Confirm is disabled while loading, so a submit that is already running cannot be started
    // again.
    DialogButtons(
        confirmText = stringResource(2131886760),
        dismissText = stringResource(2131886549),
        confirmEnabled = !loading,
        loading = loading,
        onConfirm = submit,
        onDismiss = dismiss
    )
}
