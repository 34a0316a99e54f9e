/*
 * Supplies button-label lambdas typed as RowScope content, so they fit directly into a Material
 * button's content slot, as DiscountCodeDialog uses them. A private lambda builds that dialog with
 * a sample online gateway and no-op handlers.
 */
package app.booking.verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.PaymentMethod
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import ir.cyvimex.booking.R

@Suppress("ktlint:standard:property-naming")
object OtgButtonPreviews {

    /**
     * This label is an inline literal, while the outlined label below reads a string resource.
     */
    val previewOtgButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "انصراف",
            style = LocalTypography.current.bodyMd,
            color = LocalOtgColors.current.textPrimary,
        )
    }

    val previewOtgOutlinedButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = LocalTypography.current.bodyMd,
        )
    }

    /**
     * The sample gateway only fills the dialog. Its remove handler is DiscountItemClickAction,
     * which ignores the gateway it receives, so neither button changes anything here.
     */
    private val asanPardakhtDiscountPreview: @Composable () -> Unit = {
        DiscountCodeDialog(
            PaymentMethod.PaymentGateway.Online(
                id = 1,
                title = "پرداخت اعتباری آسان",
                iconUrl = "https://example.com/icon.png",
                gatewayName = "AsanPardakht",
                enabled = true,
                description = "پرداخت از طریق اعتبار سازمانی",
            ),
            onCancelClick = NoOpFourthAction(),
            onRemoveDiscountClick = DiscountItemClickAction(),
        )
    }
}
