/*
 * Draws one row of a library list, showing the library name (or its URL when expanded), an
 * uppercase license badge and a source-code icon button. The row keeps no state of its own. The
 * caller passes in the expanded flag and all three callbacks: click for the row body,
 * licenseOnCLick for the badge and sourceOnClick for the icon.
 */
package ir.cyvimex.profile.libraries

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.cyvimex.profile.R

@Composable
fun LicenseItem(
    library: Library,
    expanded: Boolean,
    sourceOnClick: () -> Unit,
    licenseOnCLick: () -> Unit,
    click: () -> Unit,
) {
    // The whole row is clickable. The badge and icon button carry their own clickable handlers, so
    // a tap on either of them runs that element's callback rather than click.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = click)
            .padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
    ) {
        // Weight 1 gives this inner row all the width left after the icon button, which keeps the
        // icon pinned to the end edge.
        Row(Modifier.weight(1f)) {
            // With fill = false the text can shrink and show an ellipsis when space runs short,
            // but it never stretches. The badge therefore sits right after the text instead of at
            // the far end.
            Text(
                text = if (expanded) library.url else library.name,
                modifier = Modifier.weight(1f, fill = false),
                fontSize = 15.sp,
                color = colorResource(id = R.color.grey70),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = when (library.license) {
                    LicenseType.EPL_1 -> "Epl 1"
                    LicenseType.APACHE_2 -> "Apache 2"
                    LicenseType.MIT -> "MIT"
                    LicenseType.OTHER -> "Other"
                }.uppercase(),
                modifier = Modifier
                    .clickable(onClick = licenseOnCLick)
                    .background(colorResource(id = R.color.grey10), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp),
                fontSize = 10.sp,
                color = colorResource(id = R.color.grey60),
                fontFamily = FontFamily.Monospace
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        IconButton(onClick = sourceOnClick) {
            Icon(
                painter = painterResource(id = R.drawable.ic_source_code),
                contentDescription = null
            )
        }
    }
}
