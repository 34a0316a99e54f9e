/*
 * Supplies shared composable lambdas for the location screen: a 24 dp close icon for the title bar
 * and a button label read from a string resource.
 */
package location.information

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import icons2.CloseIcon

object LocationInformationComposables {
    val titleBarLambda: @Composable () -> Unit =
        { TitleBarContent() }
    /**
     * The RowScope receiver lets this lambda fill a button content slot; its body does not use the
     * scope.
     */
    val buttonLambda: @Composable RowScope.() -> Unit =
        { PrimaryButtonContent() }

    private object TitleBarContent {
        @Composable
        operator fun invoke() {
            Icon(CloseIcon.CloseIcon, contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
    private object PrimaryButtonContent {
        @Composable
        operator fun invoke() {
            Text(stringResource(2131888364))
        }
    }
}
