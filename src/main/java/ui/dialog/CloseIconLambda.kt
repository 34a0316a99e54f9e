/*
 * Draws the navigation icon with no content description, mirrored when the layout runs right to
 * left.
 */
package ui.dialog

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.mirrorInRtl
import icons.AppIcons
import icons.navigationIcon

@Composable
fun CloseIconLambda() {
    Icon(AppIcons.navigationIcon, null, modifier = Modifier.mirrorInRtl())
}
