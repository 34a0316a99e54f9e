package app.booking.verification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.PaymentMethod
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Suppress("ktlint:standard:property-naming")
object OtgButtonPreviews {

    /**
     * The RowScope receiver lets this be passed directly as button content. Its text is
     * hard-coded, not a string resource.
     */
    val previewOtgButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "انصراف",
            style = LocalTypography.current.bodyMd,
            color = LocalOtgColors.current.primaryText(),
        )
    }

    /**
     * Same shape as above, but the text comes from R.string.cancel and keeps the button's content
     * color.
     */
    val previewOtgOutlinedButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = LocalTypography.current.bodyMd,
        )
    }

    /**
     * Renders the dialog with a sample gateway and callbacks that do nothing.
     */
    private val asanPardakhtDiscountPreview: @Composable () -> Unit = {
        DiscountCodeDialog(
            PaymentMethod.PaymentGateway.NamedGateway(
                id = 1,
                persianTitle = "پرداخت اعتباری آسان",
                iconUrl = "https://example.com/icon.png",
                name = "AsanPardakht",
                active = true,
                description = "پرداخت از طریق اعتبار سازمانی",
            ),
            onCancelClick = NoOpFourthAction(),
            onRemoveDiscountClick = DiscountItemClickAction(),
        )
    }
}
