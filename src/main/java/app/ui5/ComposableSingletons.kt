/*
 * Keeps composable lambdas as single object-level instances so callers reuse one shared lambda
 * rather than creating a new one on each call.
 */
package app.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.ui2.mirrorInRtl

object ComposableSingletons
{
    // Back arrow that mirrors in right-to-left layouts, with no content description.
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }

    // Button content that runs in a RowScope and shows the replace string.
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.replace)
        )
    }

    // Passes the call_reshoot string and an empty callback to PageScreen.showPage.
    val textContent: @Composable () -> Unit = {
        PageScreen.showPage(stringResource(R.string.call_reshoot), {})
    }
}
