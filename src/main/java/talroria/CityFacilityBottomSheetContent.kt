/*
 * Holds two reusable composable lambdas for a bottom sheet: a placeholder icon and a button label
 * read from the add_city_facility string. Each getter returns a lambda that is built once and kept
 * in a nested object, so every read hands back the same instance.
 */
package talroria

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ui.mirrorInRtl
import vectoricons.PlaceholderIcons

private object CityFacilityBottomSheetContent {
    val placeholderIconContent: @Composable () -> Unit
        get() = CityFacilityPlaceholderIcon.instance

    object CityFacilityPlaceholderIcon {
        /**
         * The icon passes its modifier through mirrorInRtl and has no content description, so
         * accessibility services treat it as decorative.
         */
        val instance: @Composable () -> Unit = {
            Icon(
                imageVector = PlaceholderIcons.icon(),
                contentDescription = null,
                modifier = mirrorInRtl(Modifier),
            )
        }
    }

    val outlinedButtonContent: @Composable RowScope.() -> Unit
        get() = CityFacilityOutlinedButtonLabel.instance

    object CityFacilityOutlinedButtonLabel {
        val instance: @Composable (RowScope.() -> Unit) = {
            Text(
                text = stringResource(R.string.add_city_facility),
            )
        }
    }
}
