/*
 * Holds reusable composable slots for the late-checkout screen: a tick icon, plus base and
 * alternate label pairs for a toggle and for a button. Each is a lambda that callers pass into
 * composables that take content parameters.
 */
package lanrolio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons.Icons
import app.icons.tickSquare
import app.theme.LocalTypography
import ir.cyvimex.roommanagement.R

object LateCheckoutComposables {
    /**
     * The null contentDescription marks the icon as decorative for accessibility services.
     */
    val defaultContent: (@Composable () -> Unit) = @Composable {
        Icon(imageVector = Icons.outlined.tickSquare, contentDescription = null)
    }
    /**
     * The RowScope receiver means it can only be passed into row-content slots, such as a button's
     * or toggle's content.
     */
    val outlinedToggleLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.CheckinCheckout_ChangeLanroLio_Toggle_Base),
            style = LocalTypography.current.bodyMd
        )
    }
    /**
     * Alternate to outlinedToggleLabel, with the same bodyMd style, so switching between the two
     * keeps the text size.
     */
    val outlinedToggleAltLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.CheckinCheckout_ChangeLanroLio_Toggle_Active),
            style = LocalTypography.current.bodyMd
        )
    }
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.Common_Confirm))
    }
    /**
     * Unlike the toggle labels, both button labels use Text's default style.
     */
    val buttonAltLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.Evacuation_Cancel_Button))
    }
}
