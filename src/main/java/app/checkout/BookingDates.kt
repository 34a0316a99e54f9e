/*
 * Renders the rental-dates section of checkout: a heading, then a check-in row and a check-out
 * row, each bordered and clickable. addDateFields formats a date into its resource string only
 * when the date is non-blank. Otherwise it passes an empty string, and addDateTextField takes that
 * as the cue to show the row's label in the placeholder color. Both rows call the same callback,
 * so the caller opens the same picker whichever row is tapped. Colors, shapes and typography are
 * read from the theme's composition locals.
 */
package app.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import icons2.CheckInIcon
import icons2.CheckOutIcon
import ir.cyvimex.app.R

/**
 * nightsCount appears only in the check-out text, as the second format argument after
 * checkoutDate; it is never shown on its own.
 */
@Composable
fun addDateFields(
    modifier: Modifier,
    checkInDate: String,
    checkoutDate: String,
    nightsCount: String,
    onDateTextFieldClick: () -> Unit,

    ) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.rental_dates),
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.buttonMd
        )

        Spacer(modifier = Modifier.height(12.dp))

        // A blank check-in date yields an empty string rather than a formatted one; for example,
        // "" or "  " leads the row to show the check-in label instead.
        addDateTextField(
            modifier = Modifier,
            text = if (checkInDate.isBlank()) "" else stringResource(
                R.string.check_in_key,
                checkInDate
            ),
            onClick = onDateTextFieldClick,
            label = stringResource(R.string.check_in),
            icon = CheckInIcon.CheckInIcon
        )

        Spacer(modifier = Modifier.height(8.dp))



        // The check-out text is formatted only when checkoutDate is non-blank, and nightsCount is
        // inserted as given, even if empty. A blank checkoutDate hides nightsCount entirely.
        addDateTextField(
            modifier = Modifier,
            text = if (checkoutDate.isBlank()) "" else stringResource(
                R.string.check_out_key,
                checkoutDate,
                nightsCount
            ),
            onClick = onDateTextFieldClick,
            label = stringResource(R.string.check_out),
            icon = CheckOutIcon.CheckOutIcon
        )


    }
}


/**
 * Draws one date row: a fixed-size icon, a gap, then either the value text or the label. The row
 * is 45 to 48 dp tall and fills the available width.
 */
@Composable
fun addDateTextField(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    label: String,
    icon: ImageVector
) {

    // The border comes before clickable and padding in the modifier chain, so the whole bordered
    // area is the tap target and the 8 dp padding sits inside the border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 45.dp, max = 48.dp)
            .border(
                width = 1.dp,
                color = LocalOtgColors.current.border,
                shape = LocalOtgShapes.current.medium
            )
            .clickable {
                onClick()
            }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so the icon is treated as decoration and the text or label
        // beside it carries the meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = LocalOtgColors.current.iconTint
        )
        Spacer(modifier = Modifier.width(8.dp))

        // Any non-blank text wins and is drawn in the primary color; blank or whitespace-only text
        // falls back to the label in the placeholder color.
        if (!text.isBlank()) {
            Text(
                text = text,
                color = LocalOtgColors.current.textPrimary,
                style = LocalTypography.current.buttonMd
            )
        } else {
            Text(
                text = label,
                color = LocalOtgColors.current.placeholder,
                style = LocalTypography.current.buttonMd
            )
        }
    }
}
