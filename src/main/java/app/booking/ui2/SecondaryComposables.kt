/*
 * Provides a title text and an icon lambda with the same shapes as the top bar slots in
 * BookingCard. The title reads the rejected_booking_icon_title string.
 */
package app.booking.ui2

import T.d_2
import X0.F_2
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ThemeDefaults
import app.ui2.mirrorInRtl

object SecondaryComposables {
    /**
     * Uses buttonXs typography with the size overridden to 16.sp and the weight taken from F_2.w.
     */
    val secondaryTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.rejected_booking_icon_title),
            style = ThemeDefaults.LocalTypography.current.buttonXs,
            modifier = Modifier,
            fontSize = 16.sp,
            fontWeight = F_2.w
        )
    }

    /**
     * Has no content description and is mirrored through mirrorInRtl.
     */
    val secondaryIconLambda: @Composable () -> Unit = {
        Icon(
            d_2.a(),
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }
}
