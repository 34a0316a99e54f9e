/*
 * On-state toggle button content: a single Text read from a string resource, placed inside a
 * RowScope slot.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val ToggleButtonOn: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886390)
        )
    }
