/*
 * Renders text without wrapping and shrinks its font until the text fits the width, keeping it
 * invisible until then. The layout callback and two remembered states work together: each
 * overflowing layout cuts the font size by ten percent, which causes a new layout, and the first
 * layout that fits turns drawing on.
 */
package app.ui2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.takeOrElse

@Composable
fun StyledText(
  modifier: Modifier = Modifier,
  text: String,
  style: TextStyle = MaterialTheme.typography.body1,
  fontWeight: FontWeight? = null,
  textDecoration: TextDecoration? = null,
  maxLines: Int = Int.MAX_VALUE,
  color: Color = style.color
) {
  // Remembered once with no key, so the shrunk size persists here and later changes to the style
  // argument are not picked up.
  var textStyle by remember { mutableStateOf(style) }
  // Never set back to false, so once drawn the text stays visible.
  var readyToDraw by remember { mutableStateOf(false) }
  val defaultFontSize = MaterialTheme.typography.body1.fontSize
  // Shrinks the text until it fits on one line and only draws it afterwards.
  Text(
    text = text,
    modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
    color = color,
    fontWeight = fontWeight,
    textDecoration = textDecoration,
    softWrap = false,
    maxLines = maxLines,
    onTextLayout = { result ->
      if (result.didOverflowWidth) {
        // An unspecified size falls back to the style's size, then to body1's size; for example,
        // 16sp overflowing becomes 14.4sp, then 12.96sp.
        val fontSize = textStyle.fontSize.takeOrElse { style.fontSize.takeOrElse { defaultFontSize } }
        textStyle = textStyle.copy(fontSize = fontSize * 0.9f)
      } else {
        readyToDraw = true
      }
    },
    style = textStyle
  )
}
