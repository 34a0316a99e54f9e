/*
 * Holds reusable composable slot contents for the host guide sheet: the back-arrow navigation
 * icon, the confirm button's label, and a preview that renders the sheet with its default title
 * and a no-op close action.
 */
package app.calviro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.mirrorInRtl
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import ir.cyvimex.app.R

object HostGuideComposables {

  val iconContent = @Composable {
    Icon(Icons.Filled.ArrowBack, null, Modifier.mirrorInRtl())
  }

  /**
   * Declared with a RowScope receiver so it fits a button's content slot.
   */
  val buttonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.common_okay))
  }

  // Preview of the host guide sheet with the default title
  val previewContent = @Composable {
    // Omits text, so the title falls back to the account_host_guide string.
    showCloseBar(onCloseClick = {})
  }
}
