/*
 * Holds shared composable lambdas as fixed values: a close icon, a button label read from
 * resources, and a prompt screen preview.
 */
package app.ui.otg2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.topBarIcon

object OtgComposables {
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.topBarIcon()
        )
    }
    /**
     * Takes RowScope as its receiver so it fits the outlined button's content slot in
     * PromptScreen.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131888364))
    }
    /**
     * Passes a no-op close handler, so clicks do nothing.
     */
    val promptPreview: @Composable () -> Unit = {
        PromptScreen(onCloseClick = {})
    }
}
