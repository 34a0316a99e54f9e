package visual

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a typed e-mail address left to right in the app's right-to-left layout: a left-to-right
 * mark goes before the text, which is shown as typed.
 */
class EmailVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(
            AnnotatedString("\u200E") + text,
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = offset + 1

                override fun transformedToOriginal(offset: Int): Int = (offset - 1).coerceIn(0, text.length)
            }
        )

    override fun equals(other: Any?): Boolean = other is EmailVisualTransformation

    override fun hashCode(): Int = EmailVisualTransformation::class.hashCode()
}
