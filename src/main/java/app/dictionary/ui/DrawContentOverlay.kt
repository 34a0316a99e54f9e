/*
 * The circle is centred on the drawn area, and its radius scales with width alone, so height does
 * not affect its size.
 */
package app.dictionary.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws the content, then a translucent circle with an outline in its centre.
object DrawContentOverlay : (ContentDrawScope) -> Unit {

    override fun invoke(contentScope: ContentDrawScope) {
       contentScope.drawContent()
       // An eighth of the width is used as the radius. For example, 400px wide gives a 50px
       // radius, a circle one quarter as wide as the content.
       val w = contentScope.size.width/8
       val color = Color.White
       contentScope.drawCircle(
           color = color.copy(alpha = 0.2f),
           radius = w
       )
       // Same radius as the fill. The 2dp stroke is converted to pixels with the scope's density.
       contentScope.drawCircle(
           color = color,
           radius = w,
           style = Stroke(width = with(contentScope) { 2.dp.toPx() })
       )
    }
}
