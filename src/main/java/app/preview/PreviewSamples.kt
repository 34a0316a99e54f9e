/*
 * Holds reusable composable lambdas: the close icon and button label that CloseDialog consumes,
 * and a preview rendering CloseDialog with its default label and a no-op close handler.
 */
package app.preview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.topBarIcon

object PreviewSamples {

    /**
     * The icon has no content description, and its size comes from the topBarIcon modifier.
     */
    val IconPreview: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.topBarIcon(),
        )
    }

    val ButtonPreview: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131888364))
    }

    /**
     * onCloseClick is empty, so neither the icon nor the button does anything here.
     */
    val CloseDialogPreview: @Composable () -> Unit = {
        CloseDialog(
            onCloseClick = {},
        )
    }

}
