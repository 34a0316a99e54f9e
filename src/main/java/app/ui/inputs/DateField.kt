/*
 * Draws a bordered, tappable box with an icon-and-label row above the picked date. It reads
 * colours and shape from AppTheme, and the date text comes from DateHelper.formatDate.
 */
package app.ui.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.util.date.DateHelper
import java.util.Date

/**
 * A date field of the search's date step (written from its callers): [icon] and [label] above the
 * picked [date] (or [placeholder] when none); a click runs [onClick].
 */
@Composable
fun DateField(
    modifier: Modifier,
    icon: ImageVector,
    label: String,
    placeholder: String?,
    date: Date?,
    onClick: () -> Unit,
) {
    // The border comes before clickable and padding, so the ripple stays inside the outline. The
    // 12 dp padding lies inside both, making the whole box, padding included, respond to a tap.
    Column(
        modifier
            .border(1.dp, AppTheme.colors.border, AppTheme.shapes.normal)
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        // The icon and label are centred on one line.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is fixed at 16 dp and has no content description, so accessibility reads
            // only the label.
            Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = AppTheme.colors.textSecondary)
            // A 4 dp gap separates the icon from the label.
            Spacer(Modifier.width(4.dp))
            // The label uses the secondary colour, set apart from the date below.
            Text(label, color = AppTheme.colors.textSecondary)
        }
        // A null date shows the placeholder. A null placeholder yields an empty string, so the
        // Text is still composed and keeps its line.
        Text(date?.let { DateHelper.formatDate(it) } ?: placeholder.orEmpty(), color = AppTheme.colors.textPrimary)
    }
}
