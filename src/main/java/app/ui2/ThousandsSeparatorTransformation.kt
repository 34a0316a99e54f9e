package app.ui2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import timber.log.Timber

/**
 * Visual transformation that splits the text into groups of three characters, counted from its end,
 * and joins them with the Arabic thousands separator '٬'.
 *
 * @param textAlign The alignment of the transformed paragraph.
 */
class ThousandsSeparatorTransformation(
    private val textAlign: TextAlign,
) : MaxLinesTextTransformation(maxLines = 2) {
    /**
     * Counts the group boundaries s.length, s.length-3, ... down to 1 that lie before index. For a
     * 7-character text the boundaries are 7, 4 and 1, so index 5 gives 2.
     */
    fun countSeparatorsBefore(s: String, index: Int): Int {
        // Group boundaries counted from the end of the text; each one before the index adds a separator
        return (s.length downTo 1 step 3).count { it < index }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val source = super.filter(text).text
        // group the string into 3 chunks, starting from its end and always closing at index 0
        val bounds = (source.text.length downTo 0 step 3).let { if (it.last != 0) it + 0 else it }
        // Groups come out last-first, e.g. 567, 234, 1, which is why they are reversed before
        // joining.
        val groups = bounds.zipWithNext { end, start -> source.text.subSequence(start, end) }
        val formattedText = AnnotatedString(
            groups.asReversed().joinToString("٬"),
            ParagraphStyle(textAlign = textAlign, textDirection = TextDirection.Content),
        )

        return TransformedText(
            formattedText,
            object : OffsetMapping {
                // For 1234567 shown as 1٬234٬567, offset 5 maps to 7.
                override fun originalToTransformed(offset: Int): Int {
                    val seps = countSeparatorsBefore(
                        s = text.text,
                        offset,
                    )
                    Timber.d("originalToTransformed: $offset => $seps")
                    return offset + seps
                }

                override fun transformedToOriginal(offset: Int): Int {
                    val seps = formattedText.text.take(offset).count { it == '٬' }
                    val orig = offset - seps
                    Timber.d("transformedToOriginal: $offset => $orig")
                    return orig
                }
            },
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        return true
    }
}
