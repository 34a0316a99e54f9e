package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import Q.U4
import Q.X4_2

internal class ThemeWrapperLambda(
  val style: PaddingValues,
  val content: @Composable RowScope.() -> Unit
) {
  @Composable
  operator fun invoke() {
    // Outer layer. FieldContentLambda adds the inner wrapper and the row layout.
    U4.a(X4_2.b.current.k) {
      FieldContentLambda(style, content)()
    }
  }
}
