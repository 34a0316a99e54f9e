/*
 * Supplies two fixed composable button contents, each a single Text whose string is read from a
 * resource id.
 */
package zensavik

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonStyles {

    /**
     * Both lambdas have RowScope as receiver, so they fit a Material3 button's content slot.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886549),
        )
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131887884),
        )
    }
}
