/*
 * Shows a title, a bordered row that summarises the adult and child counts, a dropdown anchored to
 * that row, and a note below it. One remembered boolean drives three things: the menu's expanded
 * state, the arrow's rotation, and the state handed to the menu content. Tapping the row or
 * dismissing the menu writes to that boolean, and the menu content gets a setter for it too. The
 * counts are read-only inputs, and changes go out only through onPersonCountSelect, which this
 * code passes on unchanged.
 */
package app.checkout

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.picker.PersonCountMenuContent
import app.theme.ButtonDefaults
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.theme.body
import icons2.ArrowsDownIcon
import ir.cyvimex.app.R

// Written back from the Compose compiler's output (composer calls on shrunk names) to the Compose
// calls it stands for: a column with the title, the count field with its dropdown, and the note.
@Composable
fun PersonCountSelectorContent(
    modifier: Modifier,
    basinetFieldsMax: Int,
    bassinetsSelected: Int,
    adults: Int,
    childrenOver2: Int,
    onPersonCountSelect: (Int, Int) -> Unit,
) {
    // Children stack top to bottom: title, gap, dropdown box, gap, note.
    Column(modifier) {
        // Title
        Text(
            stringResource(R.string.person_count_dropdown_title),
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.body
        )
        // This one value sets both vertical gaps, so changing it changes both.
        val spacing = 8f
        Spacer(Modifier.height(spacing.dp))

        // Dropdown
        Box {
            // Controls popup visibility; it starts false and keeps its value across
            // recompositions.
            val isPopupVisible = remember { mutableStateOf(false) }
            // Half the screen height bounds the menu height
            val screenHeight = LocalConfiguration.current.screenHeightDp
            // The menu shares the Box with the row it opens from. Its height cap follows the
            // current configuration: a screenHeightDp of 800 gives a max of 400.dp, and 731 gives
            // 365.5.dp.
            DropdownMenu(
                expanded = isPopupVisible.value,
                // The lambda only ever closes the popup.
                onDismissRequest = { isPopupVisible.value = false },
                modifier = Modifier.heightIn(max = (screenHeight.toFloat() / 2).dp)
            ) {
                // PersonCountMenuContent builds a function that is then applied to the menu's
                // scope. That function gets a setter that writes straight into isPopupVisible, so
                // the menu content can close the popup itself. It also gets the current
                // visibility, plus the bassinet limit and selection.
                PersonCountMenuContent(basinetFieldsMax, bassinetsSelected, { isPopupVisible.value = it }, onPersonCountSelect, isPopupVisible.value)(this)
            }

            // Selector. Tapping the row flips the current value, so it opens a closed menu and
            // closes an open one.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, LocalOtgColors.current.border, LocalOtgShapes.current.medium)
                    .clip(LocalOtgShapes.current.medium)
                    .clickable { isPopupVisible.value = !isPopupVisible.value }
                    .padding(12.dp, 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The placeholder appears only when both adults and childrenOver2 are zero.
                // Bassinet values play no part here, so adults 0 with childrenOver2 1 still shows
                // a count.
                if (adults == 0 && childrenOver2 == 0) {
                    Text(
                        stringResource(R.string.person_count_dropdown_empty_field),
                        color = LocalOtgColors.current.placeholder,
                        style = LocalTypography.current.body
                    )
                } else {
                    // Adults 2 with childrenOver2 0 uses the adults-only string. Adults 2 with 1
                    // uses the two-number string. Adults 0 with 3 also uses the two-number string,
                    // so it shows a zero adult count. Each number is localised through
                    // FormatUtils.
                    val text = if (childrenOver2 == 0) {
                        stringResource(R.string.person_count_dropdown_display_field_adults, FormatUtils.formatLocalized(adults))
                    } else {
                        stringResource(
                            R.string.person_count_dropdown_display_field,
                            FormatUtils.formatLocalized(adults),
                            FormatUtils.formatLocalized(childrenOver2)
                        )
                    }
                    Text(text, color = LocalOtgColors.current.textPrimary, style = LocalTypography.current.body)
                }
                // The target flips between 180f while the menu is open and 0f while it is closed.
                // animateFloatAsState eases between them, so the arrow turns gradually on each
                // toggle.
                val rotation = animateFloatAsState(
                    if (isPopupVisible.value) 180f else 0f,
                    label = "Rotation animation"
                ).value
                // The icon has a null content description, so it adds no text for accessibility
                // services.
                Icon(ArrowsDownIcon, null, Modifier.size(ButtonDefaults.largeIconSize).rotate(rotation))
            }
        }
        Spacer(Modifier.height(spacing.dp))
        // The note uses the placeholder color and the bodyXs style, not the body style used above
        // it.
        Text(
            stringResource(R.string.person_count_dropdown_information_label),
            color = LocalOtgColors.current.placeholder,
            style = LocalTypography.current.bodyXs
        )
    }
}
