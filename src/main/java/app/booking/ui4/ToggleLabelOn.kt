/*
 * On-state toggle label: a Text read from a string resource and styled titleLarge, unlike the
 * off-state label, which keeps the default style.
 */
package app.booking.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val ToggleLabelOn: @Composable () -> Unit = {
        Text(
            text = stringResource(2131886389),
            style = MaterialTheme.typography.titleLarge
        )
    }
