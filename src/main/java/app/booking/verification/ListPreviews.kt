/*
 * Keeps two composable lambdas as properties so callers can pass them straight into content slots.
 * One is a header text and the other is a chevron icon drawn through mirrorInRtl.
 */
package app.booking.verification

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalTypography
import app.ui2.mirrorInRtl

@Suppress("ktlint:standard:property-naming")
object ListPreviews {

    /**
     * Keeps the buttonXs style's font weight but overrides its size with a fixed 16sp.
     */
    val previewListHeader: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.title_verification),
            style = LocalTypography.current.buttonXs,
            fontSize = 16.sp,
            fontWeight = LocalTypography.current.buttonXs.fontWeight,
        )
    }

    val previewListEmpty: @Composable () -> Unit = {
        Icon(
            imageVector = CoreIcons.AngleRightLight.imageVector,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl(),
        )
    }
}
