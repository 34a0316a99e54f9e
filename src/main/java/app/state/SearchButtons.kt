/*
 * Holds three RowScope composable lambdas, each showing one localized string, shaped to fit a
 * button's content slot.
 */
package app.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

object SearchButtons {

    /**
     * Stored as object fields, so every caller shares the same lambda instance.
     */
    val normalButton: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.execute_search))
    }

    val outlinedButton: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.pick_date))
    }

    val secondaryOutlinedButton: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.clear_date))
    }
}
