/*
 * Draws the withdraw_and_transfer string as plain Text in the default style; ActionContentLambda
 * uses it as the sheet title.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

internal object TitleTextLambda {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(R.string.withdraw_and_transfer))
    }
}
