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
import Q.U4
import Q.X4_2

internal class FieldContentLambda(
  val style: PaddingValues,
  val content: @Composable RowScope.() -> Unit
) {
  @Composable
  operator fun invoke() {
    // The min size comes before the padding, so it bounds the padded row. Content is centered on
    // both axes.
    Row(
      modifier = Modifier
        .defaultMinSize(minWidth = ButtonMinWidth, minHeight = ButtonMinHeight)
        .padding(style),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      U4.a(X4_2.b.current.j) {
        content()
      }
    }
  }
}
