package textfield

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import ir.cyvimex.booking.R

/**
 * Labels and placeholders of the booking screen's coupon and discount code fields.
 */
object BookingTextFieldSlots {
    val couponLabel: @Composable () -> Unit = { Text(stringResource(R.string.booking_coupon_label)) }
    val couponPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.booking_coupon_placeholder)) }
    val discountLabel: @Composable () -> Unit = { Text(stringResource(R.string.booking_discount_label)) }
    val discountPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.booking_discount_placeholder)) }
}

/**
 * Shows a typed discount code in capitals; the value itself is kept as typed.
 */
class CodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(AnnotatedString(text.text.uppercase()), OffsetMapping.Identity)
}
