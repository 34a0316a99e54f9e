/*
 * Wraps row content in a Row whose size is at least the Material button minimums, padded by style,
 * centered on both axes, with body2 text style provided; calling the instance renders it.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ButtonDefaults

internal class FieldContentLambda(
  val style: PaddingValues,
  val content: @Composable RowScope.() -> Unit
) {
  @Composable
  operator fun invoke() {
    // The minimum size is applied outside the padding, so the padding counts toward the minimum
    // width and height.
    Row(
      modifier = Modifier
        .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
        .padding(style),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // ProvideTextStyle merges body2 over any style already provided, for example the button
      // style from ThemeWrapperLambda.
      ProvideTextStyle(MaterialTheme.typography.body2) {
        content()
      }
    }
  }
}
