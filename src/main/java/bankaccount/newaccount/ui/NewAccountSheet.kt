/*
 * Lays out the add-new-bank-card sheet. It has a top bar with the title and a close icon, two
 * lines of explanatory text, a one-pixel-style divider and a full-width outlined close button.
 * Both the icon and the button end up calling onCloseClick, and the sheet holds no state of its
 * own.
 */
package bankaccount.newaccount.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar
import ir.cyvimex.bankaccount.R

/**
 * title defaults to a string resource, which is resolved inside the composable context at each
 * call.
 */
@Composable
fun NewAccountSheet(
    title: String = stringResource(R.string.add_new_bank_card),
    onCloseClick: () -> Unit,
) {
    Column {
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            tonalElevation = 1.dp,
            title = { Text(text = title) },
            navigationIcon = { CloseButtonComposable(onCloseClick)() }
        )
        Spacer(Modifier.height(12.dp))
        // The two horizontal paddings add up, so the text sits 16 + 4 = 20dp from each side.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp)
        ) {
            Text(
                text = stringResource(R.string.add_new_bank_card_for_transfer_your_income),
                style = LocalTypography.current.buttonMd,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.all_information_in_your_card_must_be_true),
                color = LocalOtgColors.current.textPrimary,
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.captionMd,
            )
        }
        Spacer(Modifier.height(8.dp))
        // A full-width Spacer 1dp tall with a gray background acts as the divider line.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.gray_200))
        )
        // kind 0 makes ToggleOrInvokeLambda call onCloseClick. remember rebuilds it only when
        // onCloseClick changes.
        OtgMediumOutlinedButton(
            onClick = remember(onCloseClick) { ToggleOrInvokeLambda(0, onCloseClick) },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            texts = ButtonComposables.outlinedButtonLabelLambda,
        )
    }
}
