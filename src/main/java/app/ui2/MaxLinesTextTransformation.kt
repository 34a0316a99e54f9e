package app.ui2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows at most maxLines lines of the text; what follows the last shown line is hidden, and
 * offsets beyond it map to its end.
 */
open class MaxLinesTextTransformation(val maxLines: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val lines = text.text.split('\n')
        if (lines.size <= maxLines) return TransformedText(text, OffsetMapping.Identity)
        val shownLength = lines.take(maxLines).joinToString("\n").length
        return TransformedText(
            text.subSequence(0, shownLength),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = minOf(offset, shownLength)
                override fun transformedToOriginal(offset: Int): Int = minOf(offset, shownLength)
            },
        )
    }

    override fun equals(other: Any?): Boolean =
        other is MaxLinesTextTransformation && other.javaClass == javaClass && other.maxLines == maxLines

    override fun hashCode(): Int = maxLines
}
