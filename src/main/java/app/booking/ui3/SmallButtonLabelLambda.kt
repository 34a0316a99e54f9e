/*
 * Draws the text of the show_number string resource in the current button text color, for use as
 * content inside a row-scoped button.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.theme.LocalOtgColors

internal object SmallButtonLabelLambda : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = stringResource(R.string.show_number),
            color = LocalOtgColors.current.buttonText,
        )
    }
}
