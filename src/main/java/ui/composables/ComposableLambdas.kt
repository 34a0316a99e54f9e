/*
 * Keeps composable lambdas as fields of a singleton, so each lambda is created once and the same
 * instance is passed everywhere it is used. CloseDialog takes the icon and button-label lambdas
 * from here.
 */
package ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui2.mirrorInRtl
import icons2.LongArrowBackIcon

object ComposableLambdas {

    /**
     * contentDescription is null, so accessibility services do not announce the arrow.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            LongArrowBackIcon.getLongArrowBackIcon,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }

    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel)
        )
    }

    /**
     * Passes a no-op onCloseClick, so both close controls do nothing, and the title falls back to
     * its default string.
     */
    val closeDialogContent: @Composable () -> Unit = {
        CloseDialog(onCloseClick = {})
    }

}
