/*
 * Draws the OtgIcons.iconPainter icon through the mirrorInRtl modifier, with a null content
 * description, so accessibility services skip it.
 */
package app.ui.otg

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.mirrorInRtl

internal object IconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            OtgIcons.iconPainter(),
            contentDescription = null,
            modifier = Modifier.mirrorInRtl(),
        )
    }
}
