/*
 * Supplies two reusable composable lambdas with a RowScope receiver, so they fit button content
 * slots; each draws one Text read from a different string resource.
 */
package ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

object ButtonStyles {
    val textButtonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.common_text_button_style))
    }

    val buttonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.volley_button_style))
    }
}
