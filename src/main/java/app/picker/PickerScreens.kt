/*
 * Draws the picker's form sections and its section summary with Compose, and keeps no state of its
 * own except one measured width. Callers own every value and are told of every tap through
 * callbacks. The picker's size dropdown is open only while the caller passes versus as true, so
 * the caller must update that flag in onVsChange. Its menu width comes from a remembered pixel
 * width that the size row's onSizeChanged writes. The summary reuses the label-and-count row
 * helper for each list entry, for the optional last entry and for the footer line.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui2.DottedShape
import components.OtgButton
import icons2.ArrowsDownIcon
import icons2.ArrowsUpIcon
import icons2.EditIcon
import model.Quantity
import theme.IconSize
import app.theme.LocalOtgColors
import theme.LocalTypography
import app.theme.OtgTheme
import util.fixPersianNumbers
import util.formatFarsi
import util.toNumber

/**
 * Uses SpaceBetween so the label group sits at the start and the formatted count at the end. The
 * count is turned into a number, formatted with formatFarsi and placed into people_format. The
 * style and color defaults come from the current theme locals.
 */
@Composable
fun showTitledText(
    modifier: Modifier,
    text: String,
    count: Quantity,
    style: TextStyle = LocalTypography.current.bodyXs,
    valueStyle: TextStyle = LocalTypography.current.bodySm,
    color: Color = LocalOtgColors.current.neutral600,
    valueColor: Color = LocalOtgColors.current.neutral1000,
    content: @Composable (RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = color,
                style = style
            )
            // Runs content with the inner Row as its RowScope receiver, so anything it adds sits
            // right after the label; when content is null nothing extra is drawn.
            content?.invoke(this)
        }
        Text(
            text = stringResource(R.string.people_format, count.toNumber().formatFarsi()),
            color = valueColor,
            style = valueStyle
        )
    }
}

/**
 * height and weight only fill the single dropdown item. count and unit only choose the size
 * field's label. versus controls whether the menu is expanded and which arrow icon is shown.
 */
@Composable
fun showPicker(
    title: String,
    height: Int,
    weight: Int,
    count: Int,
    unit: Int,
    versus: Boolean,
    onVsChange: (Boolean) -> Unit,
    onRemove: () -> Unit,
    onAdd: (Int, Int) -> Unit,
    ) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Texts inside this provider that set no color of their own take neutral600 as their
            // content color.
            CompositionLocalProvider(LocalContentColor provides OtgTheme.colors.neutral600) {
                Text(text = stringResource(R.string.picker_title))
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Tapping anywhere in this bordered box calls onRemove. The clip comes before clickable,
        // so the ripple stays inside the rounded shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, OtgTheme.colors.border, OtgTheme.shapes.medium)
                .clip(OtgTheme.shapes.medium)
                .clickable { onRemove() }
                .padding(12.dp, 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty title shows the unknown_mode placeholder in the muted regular style; any
            // other title is shown as given in the strong color.
            if (title.isEmpty()) {
                Text(
                    text = stringResource(R.string.unknown_mode),
                    color = OtgTheme.colors.neutral600,
                    style = OtgTheme.typography.bodySmRegular,
                )
            } else {
                Text(
                    text = title,
                    color = OtgTheme.colors.neutral1000,
                    style = OtgTheme.typography.bodySm,
                )
            }
            Icon(
                imageVector = EditIcon,
                contentDescription = null,
                modifier = Modifier.size(IconSize),
            )
        }
        Spacer(Modifier.height(24.dp))
        // Measured width of the size row, so the dropdown matches it.
        val select = remember { mutableStateOf(0) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalContentColor provides OtgTheme.colors.neutral600) {
                Text(text = stringResource(R.string.picker_size_title))
            }
        }
        Spacer(Modifier.height(4.dp))
        // screenHeightDp is already in dp, so half of it caps the menu height; for example, 800
        // gives a maximum of 400.dp.
        val screenHeight = LocalConfiguration.current.screenHeightDp
        Column {
            // The Box is the anchor for the DropdownMenu, which opens as a popup at this spot
            // above the size row.
            Box {
                // select holds pixels, so it is converted to dp with the current density; for
                // example, 720 px at density 2 becomes 360.dp. The value is 0 until the size row
                // has been measured for the first time.
                DropdownMenu(
                    expanded = versus,
                    onDismissRequest = { onVsChange(false) },
                    modifier = Modifier
                        .width(with(LocalDensity.current) { select.value.toDp() })
                        .heightIn(max = (screenHeight / 2f).dp),
                ) {
                    // The menu is shown only while versus is true, so onVsChange(!versus) here
                    // passes false and closes it after onAdd has reported height and weight.
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(
                                    R.string.weight_height_format,
                                    height.fixPersianNumbers(),
                                    weight.fixPersianNumbers()
                                ),
                            )
                        },
                        onClick = {
                            onAdd(height, weight)
                            onVsChange(!versus)
                        },
                    )
                }
            }
            // Every change in this row's size writes the new pixel width into select, which
            // recomposes the menu so its width matches the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, OtgTheme.colors.border, OtgTheme.shapes.medium)
                    .clip(OtgTheme.shapes.medium)
                    .clickable { onVsChange(!versus) }
                    .onSizeChanged { select.value = it.width }
                    .padding(12.dp, 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // If both count and unit are 0, the size_breath placeholder is shown. If only unit
                // is 0, count alone goes into weight_cm; for example, count 170 with unit 0 shows
                // weight_cm with 170. Otherwise both values fill weight_height_format.
                if (count == 0 && unit == 0) {
                    Text(
                        text = stringResource(R.string.size_breath),
                        color = OtgTheme.colors.neutral600,
                        style = OtgTheme.typography.bodySmRegular,
                    )
                } else {
                    val text = if (unit == 0) {
                        stringResource(R.string.weight_cm, count.fixPersianNumbers())
                    } else {
                        stringResource(R.string.weight_height_format, count.fixPersianNumbers(), unit.fixPersianNumbers())
                    }
                    Text(
                        text = text,
                        color = OtgTheme.colors.neutral1000,
                        style = OtgTheme.typography.bodySm,
                    )
                }
                // Shows an up arrow while the menu is open and a down arrow while it is closed.
                // The icon has its own clickable that also toggles versus.
                Icon(
                    imageVector = if (versus) ArrowsUpIcon else ArrowsDownIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(IconSize)
                        .clickable { onVsChange(!versus) },
                )
            }
        }
    }

}

/**
 * For each Triple, first is the Int index shown in the label, second is formatted into the label,
 * and third is the value shown on the right. The last entry, the edit row and the remove row each
 * appear only when their key value is non-zero.
 */
@Composable
fun showSectionList(
    list: List<Triple<Int, Quantity, Quantity>>,
    last: Triple<Int, Quantity, Quantity>,
    alcohol: Quantity,
    length: Quantity,
    hideUnused: Quantity,
    onRemove: () -> Unit,
    onEdit: () -> Unit,
) {
    val neutralColor = LocalOtgColors.current.neutral600
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompositionLocalProvider(LocalContentColor provides neutralColor) {
                Text(text = stringResource(R.string.section_list_title))
            }
        }
        Spacer(Modifier.height(8.dp))
        // Every item except the one at lastIndex gets 6dp of top padding, and that includes the
        // first item. With three items, indices 0 and 1 are padded and index 2 is not.
        list.forEachIndexed { index, item ->
            showTitledText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .then(
                        if (index != list.lastIndex) Modifier.padding(top = 6.dp) else Modifier
                    ),
                text = stringResource(R.string.list_format, item.first.fixPersianNumbers(), item.second.toNumber().formatFarsi()),
                count = item.third,
                valueColor = LocalOtgColors.current.neutral1000,
            )
        }
        // A last entry whose first is 0 is hidden together with its spacer.
        if (last.first != 0) {
            Spacer(Modifier.height(6.dp))
            showTitledText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(R.string.list_last_format, last.first.fixPersianNumbers(), last.second.toNumber().formatFarsi()),
                count = last.third,
                valueColor = LocalOtgColors.current.neutral1000,
            )
        }
        // Shows the edit button next to length in the accent color only when length differs from
        // Quantity(0).
        if (length != Quantity(0)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OtgButton(
                    onClick = onEdit,
                    modifier = Modifier.padding(horizontal = 8.dp)
                ) {
                    Text(stringResource(R.string.edit))
                }
                Text(
                    text = stringResource(R.string.people_format, length.toNumber().formatFarsi()),
                    color = LocalOtgColors.current.accent,
                    style = LocalTypography.current.bodySm,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // A 0.8dp tall, full-width box with a DottedShape background acts as a dotted divider
        // between the entries and the footer.
        Box(
            modifier = Modifier
                .height(0.8.dp)
                .fillMaxWidth()
                .background(neutralColor, DottedShape(12.dp))
        )
        Spacer(Modifier.height(12.dp))
        // The hideUnused line is always shown, using the label styles instead of the body styles.
        showTitledText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.setting_description),
            count = hideUnused,
            style = LocalTypography.current.labelMd,
            valueStyle = LocalTypography.current.labelMdBold,
        )
    }
    // This spacer and the remove block follow the Column's closing brace, so they are placed in
    // the caller's layout as siblings after the Column, not inside it.
    Spacer(Modifier.height(16.dp))
    // The remove row, with alcohol in accentSecondary, and its trailing 12dp spacer appear only
    // when alcohol differs from Quantity(0).
    if (alcohol != Quantity(0)) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OtgButton(
                    onClick = onRemove,
                    modifier = Modifier.padding(horizontal = 8.dp)
                ) {
                    Text(stringResource(R.string.remove))
                }
                Text(
                    text = stringResource(R.string.people_format, alcohol.toNumber().formatFarsi()),
                    color = LocalOtgColors.current.accentSecondary,
                    style = LocalTypography.current.bodySm,
                )
            }
            Spacer(Modifier.height(12.dp))
        }
    }

}
