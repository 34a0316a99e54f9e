package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography
import app.theme.getColors

/**
 * Written (its caller: bankcard/form/BankInfoForm): a form's error line, in the error colour.
 */
@Composable
fun ErrorMessage(message: String) {
    Text(
        text = message,
        color = getColors().error,
        style = LocalAppTypography.current.captionMd,
        modifier = Modifier.padding(horizontal = 6.dp),
    )
}

/**
 * Written (its caller: bankcard/form/BankInfoForm, the IBAN in fives): shows the text in groups of
 * [size] characters with a space between groups; the value itself stays as typed.
 */
class GroupingVisualTransformation(private val size: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val out = raw.chunked(size).joinToString(" ")
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                if (offset <= 0) 0 else offset + (offset - 1) / size
            override fun transformedToOriginal(offset: Int): Int =
                (offset - offset / (size + 1)).coerceIn(0, raw.length)
        }
        return TransformedText(AnnotatedString(out), mapping)
    }

    override fun equals(other: Any?) = other is GroupingVisualTransformation && other.size == size
    override fun hashCode() = size
}
