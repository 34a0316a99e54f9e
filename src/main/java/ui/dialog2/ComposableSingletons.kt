/*
 * Holds composable lambdas that are created once when the object is initialised, so callers reuse
 * the same instances. One is the donation-page button label used by FeedbackDialog's outlined
 * button, and another is a back-arrow icon.
 */
package ui.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.mirrorInRtl
import ir.cyvimex.app.R

internal object ComposableSingletons {
  val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.open_donation_page))
  }
  private val linkLambda: @Composable () -> Unit = {
    FeedbackDialog {  }
  }
  /**
   * A null content description leaves the arrow without an accessibility label of its own.
   */
  val iconLambda: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = null,
      modifier = Modifier.mirrorInRtl()
    )
  }
}
