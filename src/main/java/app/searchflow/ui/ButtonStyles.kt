/*
 * Holds three composable RowScope content lambdas, each showing one string resource as Text, so a
 * button can take one as its content. Each string is looked up when the lambda is composed.
 */
package app.searchflow.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

object ButtonStyles {
    val normalButtonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_text_normal))
    }

    val outlinedButtonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_text_outlined))
    }

    val outlinedAltButtonStyle: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_text_outlined_alt))
    }
}
