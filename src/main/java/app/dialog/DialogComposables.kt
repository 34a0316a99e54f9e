/*
 * Holds one composable lambda that draws the navigation icon with no content description, mirrored
 * by mirrorInRtl in right-to-left layouts.
 */
package app.dialog

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.mirrorInRtl
import icons.AppIcons
import icons.navigationIcon

object DialogComposables {
    val previewContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.navigationIcon,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }
}
