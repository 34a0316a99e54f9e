/*
 * Renders checkbox items as a wrapping grid. Each row has a checkbox, a title and an optional info
 * tooltip. ItemSection lays the items out in a FlowRow, shows at most eight until the user expands
 * it, and hands each item to ItemRow. When an item is checked and has children, ItemRow groups
 * those children by groupName and renders each group through ItemSection again, so nesting goes as
 * deep as the checked items do. Nothing here changes an item's state. Every toggle passes the
 * tapped item up to the caller, which must supply new items before the UI changes.
 */
package app.map

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.FilterItem.Checkbox.CheckboxItem
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.ArrowIconType
import app.ui2.IconTextButton
import ui.tooltip.Tooltip
import ui.tooltip.rememberTooltipState

@Composable
public fun ItemRow(
    modifier: Modifier,
    item: CheckboxItem,
    onCheckedChange: (CheckboxItem) -> Unit,
    ){
    // Each row remembers its own tooltip state, so tooltips open and close separately. The info
    // button's plain click shows the tooltip, and a click on the tooltip content dismisses it.
    val tooltipState = rememberTooltipState()
    val onLongClick = {
        tooltipState.show()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ){
        Row(
            verticalAlignment = Alignment.CenterVertically
        ){
            // The new boolean is ignored and only the item itself is reported, so the caller works
            // out the toggled value from item.isChecked.
            Checkbox(
                checked = item.isChecked,
                onCheckedChange = {
                    onCheckedChange(item)
                },
                modifier = Modifier,
                colors = CheckboxDefaults.colors(
                    checkedColor = LocalAppColors.current.accent,
                    uncheckedColor = LocalAppColors.current.textSecondary,
                    checkmarkColor = LocalAppColors.current.onPrimary,
                ),
            )

            Text(modifier = Modifier.padding(end = 6.dp), text = item.title,
                 style = LocalTypography.current.bodySm, color = LocalAppColors.current.textPrimary)

            // Items without a description get no info button or tooltip.
            item.description?.let { tooltipText ->
                IconButton(onClick = onLongClick, modifier = Modifier.size(15.dp)) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
                Tooltip(tooltipState, Modifier.clickable { tooltipState.dismiss() }) {
                    Text(text = tooltipText)
                }
            }
        }

        // Checked items with children show them grouped below the row
        val children = item.items
        // Children show only while their parent is checked. Unchecking the parent hides them but
        // leaves their own isChecked as it was.
        if (!children.isNullOrEmpty() && item.isChecked) {
            // groupBy keeps groups in first-seen order and keeps item order within each group. For
            // example, children with groupNames "", "A", "" give the group "" with the first and
            // third child, then the group "A". Items in the empty-named group render with no
            // header.
            children.groupBy { it.groupName }.forEach { (group, groupItems) ->
                if (group.isNotEmpty()) {
                    Text(
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                        text = group,
                        style = LocalTypography.current.captionXs,
                        color = LocalAppColors.current.textSecondary,
                    )
                }
                // This nested section has no title and keeps its own expand state and eight-item
                // cap.
                ItemSection(
                    title = null,
                    items = groupItems,
                    onItemCheckedChange = onCheckedChange,
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun ItemSection(modifier: Modifier = Modifier, title: String?, items: List<CheckboxItem>, onItemCheckedChange: (CheckboxItem)-> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        title?.let {
            Text(
                style = LocalTypography.current.buttonMd,
                text = it,
            )
        }

        // Expand state is remembered without a key on items, so it stays as it was when the item
        // list changes.
        val isExpanded = remember { mutableStateOf(false)}

        // Items with longer labels (more than three words) get a row of their own
        val maxItemsInEachRow = remember(items) {
            // A single long title switches the whole section to one item per row. For example,
            // "Open late on weekends" splits into four words, so the section uses 1. Because the
            // split is on single spaces, double spaces add empty words to the count.
            if (items.any { it.title.split(" ").size > 3 }) 1 else 2
        }

        FlowRow(
            modifier = Modifier.animateContentSize().fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = maxItemsInEachRow,
        ) {
            // When collapsed, the cap of eight is applied before grouping, so a group can be cut
            // off partway through.
            val takeCount = if (isExpanded.value){Int.MAX_VALUE}else{8}
            // The grouped layout is used when any item has children, even if that item is
            // unchecked.
            if (items.any { !it.items.isNullOrEmpty() }) {
                items.take(takeCount).groupBy { it.groupName }.forEach { (group, groupItems) ->
                    if (group.isNotEmpty()) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = group,
                            style = LocalTypography.current.buttonMd,
                        )
                    }
                    groupItems.forEach { checkboxItem ->
                        val itemModifier = if (!checkboxItem.items.isNullOrEmpty() && checkboxItem.isChecked) {
                            // A checked item with children takes the full width and an accent
                            // border, so its nested children span the whole row.
                            Modifier.fillMaxWidth()
                                .padding(6.dp)
                                .border(1.dp, LocalAppColors.current.accent, RoundedCornerShape(6.dp))
                        } else {
                            // weight(1f) shares the row width equally among up to
                            // maxItemsInEachRow items.
                            Modifier.weight(1f)
                        }
                        ItemRow(
                            modifier = itemModifier.animateContentSize(),
                            item = checkboxItem,
                            onCheckedChange = { onItemCheckedChange(it) },
                        )
                    }
                }
            } else {
                items.take(takeCount).forEach() { checkboxItem ->
                    ItemRow(
                        modifier = Modifier.weight(1f),
                        item = checkboxItem,
                        onCheckedChange = { onItemCheckedChange(it) },
                    )
                }
            }

            // The toggle appears only above eight items, since with exactly eight nothing is
            // hidden. For example, with 10 items, 8 show while collapsed and all 10 show once
            // expanded.
            if(items.size > 8){
                // The full-width box forces the toggle onto its own line after the items inside
                // the FlowRow.
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    IconTextButton(
                        modifier = Modifier.padding(top=8.dp),
                        onClick = {isExpanded.value = !isExpanded.value},
                        // Collapse / expand label resources
                        text = if (isExpanded.value) stringResource(2131888230) else stringResource(2131888231),
                        icon = if(isExpanded.value){ArrowIconType.Collapse}else{ArrowIconType.Expand},
                    )
                }
            }
        }
    }
}
