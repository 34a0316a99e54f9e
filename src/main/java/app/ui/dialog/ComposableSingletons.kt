/*
 * Holds composable lambdas as object fields, so the same instances are reused on every
 * composition. closeableDialog takes its arrow icon and OK button label from here.
 * dialogPreviewContent renders closeableDialog with NoOpAction, so the dialog can be shown without
 * a real close handler.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui2.mirrorInRtl

object ComposableSingletons {

    /**
     * mirrorInRtl flips the arrow in right-to-left layouts; a null contentDescription leaves the
     * icon unlabeled for accessibility.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl(),
        )
    }

    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dialog_ok),
        )
    }

    val dialogPreviewContent: @Composable () -> Unit = {
        closeableDialog(onCloseClick = NoOpAction)
    }
}
