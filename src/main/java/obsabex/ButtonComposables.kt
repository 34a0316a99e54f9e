/*
 * Supplies the add-area button's content: a direction icon that mirrors in right-to-left layouts
 * and a label read from resources.
 */
package obsabex

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icons.DirectionalIcon
import modifiers.mirrorInRtl
import resources.getString

/** Composable icon and add button text. */
internal object ButtonComposables {

  val IconText: @Composable () -> Unit = {
    Icon(
      imageVector = DirectionalIcon,
      contentDescription = null,
      modifier = Modifier.mirrorInRtl()
    )
  }

  /**
   * The FlowRowScope receiver limits this lambda to the content of a flow row.
   */
  val ButtonText: @Composable FlowRowScope.() -> Unit = {
    Text(getString(app.bradador.R.string.add_area))
  }
}
