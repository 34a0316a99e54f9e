/*
 * Holds composable lambdas for the guarantee screen: a close icon, a title text and the bottom-bar
 * button content. As object properties, each lambda is built once and shared by every caller.
 */
package app.guarantee

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ButtonDefaults
import icons2.CloseIcon
import icons2.TelephoneIcon

object OtgSingletons{
    /**
     * A null contentDescription marks the close icon as decorative for accessibility services.
     */
    val iconComposable: @Composable () -> Unit = { Icon(CloseIcon.CloseIcon,null) }
    val titleComposable: @Composable () -> Unit = { Text(stringResource(R.string.closureOTGText)) }
    /**
     * Lays out the telephone icon, a 4 dp gap and the dial label in that order, with a
     * FlowRowScope receiver to match OtgBottomAppBarContent.
     */
    @OptIn(ExperimentalLayoutApi::class)
    val bottomAppBarComposable: @Composable FlowRowScope.() -> Unit = {
        Icon(TelephoneIcon.telephoneIcon, null, Modifier.size(ButtonDefaults.xlIconSize))
        Spacer(Modifier.width(4.dp))
        Text(stringResource(R.string.dial_otg))
    }
}
