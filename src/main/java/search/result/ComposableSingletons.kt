/*
 * Holds three ready-made composable content lambdas: a back arrow icon, a map button row with
 * icon, gap and text, and an icon-only list button row.
 */
package search.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import app.icons.ListIcon
import icons2.LongArrowBackIcon
import icons2.MapEarthIcon
import app.theme.ButtonDefaults.iconSpacing
import app.theme.ButtonDefaults.smallIconSize

internal object ComposableSingletons {
    /**
     * JvmField exposes each lambda as a plain static field of the object instead of through a
     * getter.
     */
    @JvmField
    val contentLambda: @Composable () -> Unit = { Icon(
        imageVector = LongArrowBackIcon,
        contentDescription = null)
     }

    /**
     * Runs in a RowScope, so the icon, spacer and text sit side by side, with iconSpacing as the
     * gap between icon and label.
     */
    @JvmField
    val mediumButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(imageVector = MapEarthIcon,
            contentDescription = null,
            modifier = Modifier.size(smallIconSize))
        Spacer(modifier = Modifier.width(iconSpacing))
        Text(
            text = stringResource(2131888192))
     }

    /**
     * Icon-only row content that shares smallIconSize with the map button, so both icons come out
     * the same size.
     */
    @JvmField
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Icon(imageVector = ListIcon,
            contentDescription = null,
            modifier = Modifier.size(smallIconSize))
     }
}
