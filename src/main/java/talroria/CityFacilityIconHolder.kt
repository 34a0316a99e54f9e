/*
 * Exposes one composable placeholder icon, built once in a nested object and returned on every
 * read. It has no content description and passes its modifier through mirrorInRtl.
 * DialogActionLambda uses it as the content of an IconButton.
 */
package talroria

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.mirrorInRtl
import vectoricons.PlaceholderIcons

internal object CityFacilityIconHolder {
    val iconContent: @Composable (() -> Unit)
        get() = CityFacilityIconLambda.instance

    object CityFacilityIconLambda {
        val instance: @Composable (() -> Unit) = {
            Icon(
                imageVector = PlaceholderIcons.icon(),
                contentDescription = null,
                modifier = mirrorInRtl(Modifier),
            )
        }
    }
}
