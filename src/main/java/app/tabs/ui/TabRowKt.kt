/*
 * Draws a horizontally scrolling row of text tabs with a full-width divider after it. TabRow
 * passes each TabItemData and the shared click callback to TabItem, which colors the label by its
 * isSelected flag. Selection is read only from that flag, so the highlight changes only when the
 * caller supplies updated items.
 */
package app.tabs.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography

@Composable
fun TabItem(onTabClicked: (TabItemData) -> Unit, tab: TabItemData) {
    // Measured label width in pixels. It starts at 0, so a selected tab's underline is first only
    // 18.dp wide until onSizeChanged reports the width and triggers recomposition.
    val width = remember {
        mutableStateOf(
            0
        )
    }
    val colors = LocalAppColors.current
    // animateContentSize animates the size change when the underline appears or disappears.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.animateContentSize()
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = tab.tabName ?: "",
            modifier = Modifier
                .wrapContentWidth()
                .onSizeChanged { size ->
                    width.value = size.width
                }
                .clickable {
                    // Only the label text is clickable, not the spacer or underline, and the whole
                    // tab item is passed back.
                    onTabClicked.invoke(tab)
                },
            color = if (tab.isSelected) {
                colors.selectedText
            } else {
                colors.unselectedText
            },
            style = LocalTypography.current.buttonXs
        )
        // With a 100 px label at density 2, the underline is 50.dp + 18.dp = 68.dp wide.
        if (tab.isSelected) {
            // Underline follows the measured width of the tab label
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .width(with(LocalDensity.current) { width.value.toDp() } + 18.dp)
                    .background(color = colors.selectedText, shape = RectangleShape)
            )
        }
    }
}

@Composable
fun TabRow(modifier: Modifier, tabs: List<TabItemData>, onTabClicked: (TabItemData) -> Unit) {
    LazyRow(
        modifier
            .height(32.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(tabs) { item ->
            TabItem(onTabClicked, item)
        }
    }
    // The divider is emitted after LazyRow as a sibling, so where it sits depends on the caller's
    // layout.
    Divider(modifier = Modifier.fillMaxWidth(1f))
}
