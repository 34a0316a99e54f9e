/*
 * Defines the composable slot lambdas that CloseDialog uses for its navigation icon and its
 * confirm button label.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.mirrorInRtl
import ir.cyvimex.R

/**
 * The back arrow has no content description and is passed through the mirrorInRtl modifier.
 */
val closeDialogStyle: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        modifier = Modifier.mirrorInRtl(),
    )
}

/**
 * The RowScope receiver matches the content slot type that the outlined button expects.
 */
val outlinedButtonStyle: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.yes_close_it))
}

// Shows the close dialog with its default title
val closeDialogLambda: @Composable () -> Unit = {
    CloseDialog(onCloseClick = {})
}
