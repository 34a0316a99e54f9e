/*
 * Groups composable lambdas for the close dialog: a mirrored navigation icon like
 * DialogComposables.previewContent, a full close dialog with the default title and the no-op
 * EmptyClickLambda, and the bottom button's label.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui2.mirrorInRtl
import icons.AppIcons
import icons.navigationIcon

object PreviewComposables {
    val primaryPreview: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.navigationIcon,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }

    val Close: @Composable () -> Unit = {
        CloseDialogContent.showCloseDialog(
            onCloseClick = EmptyClickLambda,
            title = null,
        )
    }

    /**
     * The RowScope receiver lets this lambda fill the content slot that CloseDialogContent passes
     * to ButtonWithEnabled.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close_vehicle_option_confirm))
    }
}
