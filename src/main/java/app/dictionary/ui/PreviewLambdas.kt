/*
 * Holds a reusable composable lambda that draws the Group icon without a content description.
 */
package app.dictionary.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import icons.AppIcons
import icons2.Group

object PreviewLambdas {
    val GroupIconLambda: @Composable () -> Unit = {
        Icon(AppIcons.Group, contentDescription = null)
    }
}
