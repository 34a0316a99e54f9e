/*
 * Off-state toggle label: a Text read from a string resource in the default text style.
 */
package app.booking.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val ToggleLabelOff: @Composable () -> Unit = {
        Text(
            text = stringResource(2131886388)
        )
    }
