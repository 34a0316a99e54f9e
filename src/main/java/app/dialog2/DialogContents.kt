/*
 * Holds two reusable composable slots for a dialog: an icon with no content description, and a
 * title text with horizontal padding. DifficultyDialog puts the icon inside its close button and
 * places the title below its top bar.
 */
package app.dialog2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import C.c_2
import Q.X4_2
import S.e_2

internal object DialogContents {
    val iconSlot: @Composable () -> Unit = {
        Icon(
            imageVector = e_2.a(),
            contentDescription = null
        )
    }

    /**
     * The style is read from X4_2.b.current during composition, so the title follows whatever
     * value the caller provides for that local.
     */
    val titleSlot: @Composable () -> Unit = {
        Text(
            text = stringResource(2131886274),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = c_2.l(X4_2.b.current)
        )
    }
}
