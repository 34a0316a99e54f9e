/*
 * Draws a fixed 48dp row with two equal-width tabs whose labels come from string resources. Each
 * tab measures its label through onTextLayout into remembered state. Its animated underline grows
 * to that width when the tab is selected and shrinks to zero when it is not. Clicking anywhere in
 * a tab's cell reports that tab's index to onTabSelected.
 */
package app.dictionary.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.selectedTabLabel
import app.theme.tabLabel

/**
 * 两个标签的 TabRow：点击标签时回调其下标，选中项文字下方显示宽度带动画的下划线。
 * 布局不使用 [modifier]。
 */
@Composable
fun TabRow(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tab order here fixes the indices: 0 is the first label and 1 the second, so a selectedIndex
    // outside 0..1 selects neither tab.
    val tabs = listOf(stringResource(2131887745), stringResource(2131888407))
    Row(Modifier.fillMaxWidth().height(48.dp)) {
        tabs.forEachIndexed { index, title ->
            val isSelected = selectedIndex == index

            // 记住的宽度状态，初始为 0
            // The width starts at 0, so the selected underline stays zero-wide until the label's
            // laid-out width is written into this state.
            val textWidth = remember { mutableStateOf(0.dp) }
            // Density turns the label's pixel width into dp. Because every tab measures itself
            // even when unselected, a switch from 0 to 1 animates tab 0 down to 0dp and tab 1 up
            // to its known width together, each over 300 ms.
            val density = LocalDensity.current
            // 下划线宽度动画：选中时取记住的宽度，未选中为 0
            val underlineWidth by animateDpAsState(
                if (isSelected) textWidth.value else 0.dp,
                tween(300),
                label = "underline_width",
            )
            // weight(1f, true) splits the row into halves, and the clickable covers the whole
            // cell, not just the text.
            Box(
                Modifier.weight(1f, true).fillMaxHeight().clickable { onTabSelected(index) },
                contentAlignment = Alignment.Center,
            ) {
                // Centering the column keeps the underline directly below the padded label.
                Column(
                    Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        title,
                        Modifier.padding(vertical = 8.dp),
                        color = if (isSelected) LocalAppColors.current.accent else LocalAppColors.current.unselectedText,
                        style = if (isSelected) LocalAppTypography.current.selectedTabLabel else LocalAppTypography.current.tabLabel,
                        // The label's width, in dp, is what the selected underline grows to.
                        onTextLayout = { textWidth.value = with(density) { it.size.width.toDp() } },
                    )
                    // 选中下划线，高 2
                    Box(
                        Modifier.width(underlineWidth).height(2.dp)
                            .background(LocalAppColors.current.accent, RectangleShape),
                    )
                }
            }
        }
    }
}
