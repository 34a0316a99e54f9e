/*
 * Loads the three offer drawables from the current context, wraps each in a remembered painter,
 * and hands them to OfferRowContent under a forced left-to-right layout direction.
 */
package app.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import ir.cyvimex.app.R

@Composable
fun showOfferIcons() {
    val instantPainter = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, R.drawable.ic_instant))
    val discountPainter = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, R.drawable.ic_discount))
    val lastSecondPainter = rememberDrawablePainter(ContextCompat.getDrawable(LocalContext.current, R.drawable.ic_last_second))

    // Ltr sets the layout direction whatever the device locale; the text inside is still pinned
    // right by OfferRowContent's own TextAlign.Right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        OfferRowContent(
            instantPainter = instantPainter,
            discountPainter = discountPainter,
            lastSecondPainter = lastSecondPainter
        )
    }
}
