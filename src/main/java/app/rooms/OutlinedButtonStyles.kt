/*
 * Holds the label content for the guest-card download button. The text comes from a string
 * resource and uses the theme's headerXs style, and RegistrationEntry passes it to ContentButton.
 */
package app.rooms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.R
import app.theme.LocalTypography

internal object OutlinedButtonStyles {
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.dadan_srv_download_guest_card),
            style = LocalTypography.current.headerXs
        )
    }
}
