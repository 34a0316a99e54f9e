/*
 * Draws single-choice options. RadioOptionRow shows one model as a radio button with a label and
 * an optional description, and RadioOptionGroup adds an optional title item plus one row per
 * option to a lazy list. Neither keeps selection state: a tap hands the tapped model to
 * onRadioButtonClick, and the caller must supply updated models to move the selection.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.controls.checkableColors
import app.itemmodels.RadioButtonDataModel
import app.theme.LocalAppColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui2.CheckableColors
import kotlinx.collections.immutable.ImmutableList

@Composable
fun RadioOptionRow(
    modifier: Modifier = Modifier,
    item: RadioButtonDataModel,
    isChecked: Boolean = false,
    onRadioButtonClick: (RadioButtonDataModel) -> Unit,
) {
    // The isChecked parameter drives the button colours and the label colour, while the radio dot
    // follows item.isChecked. The group passes the same value to both, so they agree.
    val customCheckableColors: CheckableColors = if (isChecked)
        checkableColors(checkedColor = LocalAppColors.current.selectedText)
    else
        checkableColors()
    // The whole column is the tap target, with no ripple because indication is null. Clipping to
    // the normal shape, then padding, then clipping to the small shape limits the tap area to the
    // small shape inside the padding.
    Column(
        modifier
            .clip(LocalOtgShapes.current.normal)
            .padding(horizontal = 8.dp)
            .padding(bottom = 5.dp)
            .clip(LocalOtgShapes.current.small)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onRadioButtonClick(item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            // onClick is null, so the button takes no taps of its own and clicks reach the
            // column's handler.
            RadioButton(
                selected = item.isChecked,
                onClick = null,
                colors = customCheckableColors
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = item.text,
                style = LocalTypography.current.headerSm,
                color = if (isChecked) LocalAppColors.current.selectedText else LocalAppColors.current.unselectedText
            )
        }

        // A null or blank description adds nothing, so the row is just the radio line.
        if (item.description != null && item.description.isNotBlank()) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = item.description.toString(),
                style = LocalTypography.current.captionNr,
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify
            )
        }
    }
}

/**
 * Adds items to a lazy list. Each row's selection follows its own item's isChecked.
 */
fun LazyListScope.RadioOptionGroup(
    title: String,
    options: ImmutableList<RadioButtonDataModel>,
    enabled: Boolean = false,
    isChecked: Boolean = false,
    onRadioButtonClick: (RadioButtonDataModel) -> Unit,
) {
    // A blank title skips the header item, so the list starts directly with the options.
    if (title.isNotBlank()) {
        item {
            // enabled only affects this header label; the rows ignore it.
            LabelText(label = title, enabled = enabled)
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
    // id must be unique within options, because duplicate keys make the lazy list throw.
    items(options, key = { it.id }) {
        RadioOptionRow(item = it, isChecked = it.isChecked, onRadioButtonClick = onRadioButtonClick)
    }
}
