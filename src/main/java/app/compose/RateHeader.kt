/*
 * Stacks a one-line title, a formatted numeric value and a 20dp image from top to bottom, with 8dp
 * gaps between them. The value is first formatted by FormatUtils.formatNumber with the arguments
 * false, 1 and 0, and then passed through FormatUtils.localizeDigits. Unlike the title, the value
 * has no ellipsis, only a one-line limit. Colors and text styles are read from the app theme.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.GlideImage
import app.di.FormatUtils

/* ---------- Theme-friendly Rate Header ---------- */

@Composable
fun rateHeader(
    modifier: Modifier?,
    title: String,
    value: Double,
    label: String?,
) {

    // The Column wraps its content, so its width is the widest of the title, the value and the
    // 20dp image.
    Column(modifier = Modifier) {

        /* ---------- Title ---------- */
        Text(
            text = title,
            modifier = Modifier.padding(end = 8.dp),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.buttonSm
        )

        Spacer(Modifier.size(8.dp))

        /* ---------- Value ---------- */
        Text(
            text = FormatUtils.localizeDigits(FormatUtils.formatNumber(value, false, 1, 0)),
            color = LocalAppColors.current.textPrimary,
            maxLines = 1,
            style = LocalTypography.current.bodySm
        )

        Spacer(Modifier.size(8.dp))

        /* ---------- Image ---------- */
        GlideImage(
            model = label,
            modifier = Modifier.size(20.dp)
        )

    }
}
