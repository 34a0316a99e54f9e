/*
 * Draws its text at 16 sp with a fixed weight, using the hint style when kind is 0 and the label
 * style for any other kind.
 */
package app.booking.ui3

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTypography

internal class TextLambda(
    private val text: String,
    private val kind: Int,
) {

  @Composable
  operator fun invoke() {
    when (kind) {
      0 -> Text(
        text,
        fontSize = 16.sp,
        fontWeight = X0.F_2.w,
        style = LocalAppTypography.current.hint
      )
      else -> Text(
        text,
        fontSize = 16.sp,
        fontWeight = X0.F_2.w,
        style = LocalAppTypography.current.label
      )
    }
  }
}
