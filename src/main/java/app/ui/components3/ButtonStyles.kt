/*
 * Holds two composable row-content lambdas that render the yes and no string resources as button
 * labels.
 */
package app.ui.components3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

val NormalButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.yes))
}

val OutlinedButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.no))
}
