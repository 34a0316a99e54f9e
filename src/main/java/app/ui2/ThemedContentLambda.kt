/*
 * Sets LocalContentColor from a MutableState<Color>, then renders ThemeWrapperLambda; this gives,
 * from outermost to innermost, content color, button text style and body2 style.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.material.LocalContentColor

internal class ThemedContentLambda(
  val stateHolder: MutableState<Color>,
  val style: PaddingValues,
  val content: @Composable RowScope.() -> Unit
) {
  @Composable
  operator fun invoke() {
    // Reading stateHolder.value here subscribes this scope, so assigning a new color recomposes it
    // with the updated content color.
    CompositionLocalProvider(LocalContentColor provides stateHolder.value) {
      ThemeWrapperLambda(style, content)()
    }
  }
}
