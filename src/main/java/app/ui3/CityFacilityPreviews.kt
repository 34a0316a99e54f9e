/*
 * Shared content for icon buttons: a cross icon with 24dp padding, tinted with the theme's icon
 * tint, which is read from LocalAppColors at composition time.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import icons2.CrossIcon

object CityFacilityPreviews{
    val contentLambda: @Composable () -> Unit ={
        Icon(
            modifier = Modifier.padding(24.dp),
            imageVector = CrossIcon.CrossIcon,
            contentDescription = null,
            tint = LocalAppColors.current.iconTint
        )
    }
}
