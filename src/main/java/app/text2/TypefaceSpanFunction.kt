/*
 * Resolves a typeface for each span style's font attributes through the owner's font cache and
 * sets it as a span over the given range. Results that are not immutable are recorded by chaining
 * a new ChangeTracker onto the cache's current tracker, so the font cache is mutable state shared
 * across invocations.
 */
package app.text2

import android.graphics.Typeface
import android.text.Spannable
import font.BackgroundShape
import font.TypefaceResult
import spans.TypefaceSpan
import text.ChangeTracker
import textstyle.SpanStyle

/**
 * Resolves the typeface of each span style and sets it as a [TypefaceSpan] on the spannable.
 */
internal class TypefaceSpanFunction(
    private val spannable: Spannable,
    private val owner: TypefaceOwner,
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(
        style: SpanStyle,
        start: Int,
        end: Int,
    ) {
        val fontFamily = style.fontFamily
        // A missing weight falls back to BackgroundShape.Default, a missing style to 0 and a
        // missing synthesis to 1.
        val fontWeight = style.fontWeight ?: BackgroundShape.Default
        val fontStyle = style.fontStyle?.value ?: 0
        val fontSynthesis = style.fontSynthesis?.value ?: 1
        val font =
            owner.fontCache.fontResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
        val typeface =
            if (font is TypefaceResult.Immutable) {
                font.value as Typeface
            } else {
                // Non-immutable results are tracked so later changes can be detected
                val tracker = ChangeTracker(font, owner.fontCache.typefaceChangeTracker)
                owner.fontCache.typefaceChangeTracker = tracker
                tracker.initialValue as Typeface
            }
        spannable.setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
