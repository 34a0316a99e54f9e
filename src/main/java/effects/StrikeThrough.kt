package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** [modifier] with a [color] line drawn across the middle of its content (a struck-out price). */
fun strikeThrough(color: Color, modifier: Modifier): Modifier = modifier.drawWithContent {
    drawContent()
    val y = size.height / 2
    drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
}
