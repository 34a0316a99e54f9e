/*
 * Provides a composable that edits a list of string entries. It keeps the text being typed in
 * remembered state and passes that state, the list and the add and remove callbacks to
 * PointEditorContent, which it invokes inside a right-to-left layout scope. ActionButton draws one
 * entry as a bordered chip whose close icon reports a tap through its callback.
 */
package app.config2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import androidx.compose.foundation.clickable

@Composable
fun PointEditor(
  modifier: Modifier = Modifier,
  points: List<String>,
  onAddPoint: (String) -> Unit,
  onRemovePoint: (String) -> Unit,
) {
  // Remembered across recompositions so typed text survives redraws; the content's text field
  // writes it, and the add button clears it.
  val composeState = remember { mutableStateOf("") }
  // The editor is always laid out right-to-left
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
    // A new PointEditorContent is built on each recomposition, and the trailing () calls its
    // invoke operator at once, so the object only bundles these arguments for that call.
    PointEditorContent(modifier, onAddPoint, composeState, points, onRemovePoint)()
  }
}

@Composable
fun ActionButton(onClick: () -> Unit, label: String) {
  Row(
    modifier = Modifier
      .border(width = 1.dp, color = LocalAppColors.current.border, shape = RoundedCornerShape(8.dp))
      .padding(horizontal = 12.dp, vertical = 6.dp),
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(text = label, style = LocalAppTypography.current.bodyNr)
    // Only the icon carries the click handler, so tapping the label or the chip's padding does
    // nothing.
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = "\u062d\u0630\u0641",
      modifier = Modifier.size(16.dp).clickable { onClick() },
      tint = Color(0xFF9E9E9E),
    )
  }
}
