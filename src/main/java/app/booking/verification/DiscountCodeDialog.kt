/*
 * Renders a discount-code panel with a header row (back arrow and title), a divider, then a label
 * and two full-width buttons. The composable holds no state and only forwards clicks to its
 * caller. The back arrow and the filled button both call onCancelClick. The outlined button calls
 * onRemoveDiscountClick with the gateway it was given. Both button labels come from lambdas shared
 * in OtgButtonPreviews, so editing those lambdas changes this dialog as well.
 */
package app.booking.verification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.PaymentMethod
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import androidx.compose.material.Button as OtgButton
import androidx.compose.material.OutlinedButton as OtgNormalOutlinedButton
import ir.cyvimex.booking.R

/**
 * The gateway is never displayed; it is only handed back, unchanged, when the outlined button is
 * clicked.
 */
@Composable
fun DiscountCodeDialog(
    discount: PaymentMethod.PaymentGateway,
    onCancelClick: () -> Unit,
    onRemoveDiscountClick: (PaymentMethod.PaymentGateway) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // The auto-mirrored arrow flips horizontally in right-to-left layouts, and a click on
            // it is handled exactly like the filled button.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
                modifier = Modifier.clickable { onCancelClick() },
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = stringResource(id = R.string.title_use_discount_code),
                style = LocalTypography.current.buttonMd,
            )
        }

        Divider()

        // In the body, this column's 8dp padding plus the 8dp spacer below puts the label 16dp
        // under the divider.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = R.string.form_discount_code),
                color = LocalOtgColors.current.surface,
                style = LocalTypography.current.buttonMd,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The filled button uses the shared previewOtgButton lambda as its label, and clicking
            // it dismisses the same way as the back arrow.
            OtgButton(
                modifier = Modifier.fillMaxWidth(),
                shape = LocalOtgShapes.current.normal,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = LocalOtgColors.current.buttonContainer,
                ),
                onClick = { onCancelClick() },
                content = OtgButtonPreviews.previewOtgButton,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // This is the only control that uses discount; clicking it passes the gateway to
            // onRemoveDiscountClick.
            OtgNormalOutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                shape = LocalOtgShapes.current.normal,
                colors = ButtonDefaults.buttonColors(
                    contentColor = LocalOtgColors.current.surface,
                    backgroundColor = LocalOtgColors.current.textPrimary,
                ),
                onClick = { onRemoveDiscountClick(discount) },
                content = OtgButtonPreviews.previewOtgOutlinedButton,
            )
        }
    }
}
