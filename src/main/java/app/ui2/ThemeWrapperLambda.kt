/*
 * Provides the Material button text style, then renders FieldContentLambda with the same padding
 * and content, whose body2 style is merged on top.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.MaterialTheme

internal class ThemeWrapperLambda(
  val style: PaddingValues,
  val content: @Composable RowScope.() -> Unit
) {
  @Composable
  operator fun invoke() {
    ProvideTextStyle(MaterialTheme.typography.button) {
      FieldContentLambda(style, content)()
    }
  }
}
