package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

/**
 * The booking screen's top bar pieces: its title, the support button's label and the icon that
 * opens the screen's sheet.
 */
object BookingComposables {

    val title: @Composable () -> Unit = {
        Text(text = stringResource(R.string.booking_flow_title))
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.booking_flow_support))
    }

    val iconButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = stringResource(R.string.booking_flow_more),
        )
    }
}
