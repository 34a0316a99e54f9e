package app.ui2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.di.FormatUtils

/**
 * Shows the typed digits of a number field (a national code, a phone number, a reference id) in
 * the app's (Persian) digits; the value itself keeps the digits as typed. One digit stands for one
 * digit, so offsets map one to one.
 */
class NumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(AnnotatedString(FormatUtils.localizeDigits(text.text)), OffsetMapping.Identity)

    override fun equals(other: Any?): Boolean = other is NumberVisualTransformation

    override fun hashCode(): Int = NumberVisualTransformation::class.hashCode()
}
