/*
 * Builds one paragraph of localized text with three offer icons set inline between the words, then
 * shows it right-aligned. Each icon sits at a named placeholder in the annotated string, and the
 * inlineContent map gives each name an Image and a size. The ids in both places must match for an
 * icon to appear.
 */
package app.booking

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.util.pxToSp
import ir.cyvimex.app.R

@Composable
fun OfferRowContent(
    instantPainter: Painter,
    discountPainter: Painter,
    lastSecondPainter: Painter
) {
    val textContent = buildAnnotatedString {
        append(stringResource(R.string.UnlockSpecialBenefits))
        // The newline puts the benefits heading on its own line above the sentence that holds the
        // icons.
        append('\n')
        append(stringResource(R.string.reachThe))
        append(' ')
        // Each id marks a slot that the inlineContent entry with the same key fills; the spaces
        // around it keep the icon apart from the neighbouring words.
        appendInlineContent("instant")
        append(' ')
        append(stringResource(R.string.offer))
        append(' ')
        appendInlineContent("discount")
        append(' ')
        append(stringResource(R.string.and))
        append(' ')
        appendInlineContent("last-second")
        append(' ')
        append(stringResource(R.string.offerEnd))
    }

    // Each icon placeholder takes the painter's intrinsic size
    val inlineContent = mapOf(
        "instant" to InlineTextContent(
            Placeholder(
                width = pxToSp(instantPainter.intrinsicSize.width).sp,
                height = pxToSp(instantPainter.intrinsicSize.height).sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Image(painter = instantPainter, contentDescription = null)
        },
        "discount" to InlineTextContent(
            Placeholder(
                width = pxToSp(discountPainter.intrinsicSize.width).sp,
                height = pxToSp(discountPainter.intrinsicSize.height).sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Image(painter = discountPainter, contentDescription = null)
        },
        "last-second" to InlineTextContent(
            Placeholder(
                width = pxToSp(lastSecondPainter.intrinsicSize.width).sp,
                height = pxToSp(lastSecondPainter.intrinsicSize.height).sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Image(painter = lastSecondPainter, contentDescription = null)
        }
    )

    // TextAlign.Right pins both lines to the right edge whatever the layout direction.
    Text(
        text = textContent,
        textAlign = TextAlign.Right,
        inlineContent = inlineContent
    )
}
