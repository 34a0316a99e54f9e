/*
 * Draws a back-or-close header: a bar-height row holding an icon button and a label, then a
 * full-width divider and a 2 dp gap. Clicking the button only calls the caller's onClick. isClose
 * picks the icon, and colors and type come from the theme's composition locals.
 */
package app.preview2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.ui2.BarHeight
import icons2.CloseIcon
import icons2.LongArrowBackIcon
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

@Composable
fun ActionCard(
        isClose: Boolean = false,
        text: String = stringResource(R.string.back),
        onClick: () -> Unit
) {

        Column {
            Row(
                modifier = Modifier
                    .height(BarHeight)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = { onClick() },
                    modifier = Modifier.padding(12.dp)
                ) {
                    // When isClose is true the close icon is shown; otherwise the long back arrow
                    // is shown. A null content description leaves the icon without an
                    // accessibility label.
                    Icon(
                        imageVector = if (isClose) CloseIcon.CloseIcon else LongArrowBackIcon.getLongArrowBackIcon,
                        contentDescription = null,
                        tint = LocalOtgColors.current.textPrimary
                    )
                }
                // The label sits outside the IconButton, so tapping it does not trigger onClick.
                Text(
                    text = text,
                    color = LocalOtgColors.current.textSecondary,
                    style = ThemeDefaults.LocalTypography.current.buttonMd
                )
            }
            Divider(modifier = Modifier.fillMaxWidth(1f))
            Spacer(modifier = Modifier.height(2.dp))
        }
}
