/*
 * Draws a horizontally scrolling strip of section tabs with a divider after it, and defines how a
 * single tab looks. renderTabRow gives the items and click callback to LazyRowBuilder, remembered
 * so the row content is rebuilt only when one of them changes. renderTabItem shows a tab's name,
 * passes that tab to the callback on click and colours it by isSelected. A selected tab also gets
 * an accent underline sized from the label's width, which is measured at placement and kept in
 * state.
 */
package app.dictionary.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.model2.TopSection
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
fun renderTabRow(modifier: Modifier, items: ArrayList<TopSection>, onTabClicked: (TopSection) -> Unit) {
    // The row is fixed at 32.dp high, fills the parent's width and starts its tabs at the start
    // edge with 4.dp side padding.
    LazyRow(
        modifier = modifier
            .height(32.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 4.dp),
        reverseLayout = false,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = remember(onTabClicked, items) { LazyRowBuilder(items, onTabClicked) },
    )
    // The divider is emitted after the row, so it appears below it only if the caller's layout
    // stacks children vertically.
    HorizontalDivider(modifier = Modifier.fillMaxWidth())

}


@Composable
fun renderTabItem(tab: (TopSection) -> Unit, index: TopSection) {
    // Every child modifier below starts from this empty Modifier, so no styling carries over
    // between them.
    val modifier = Modifier
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Measured width of the tab label, used to size the underline
        val tabWidth = remember {
            // The width starts at 0, so before the label is placed the underline is only 18.dp
            // wide. The onPlaced update then recomposes it at full width, and animateContentSize
            // animates any size change.
            mutableStateOf(0)
        }
        Spacer(modifier = modifier.height(8.dp))
        // Only the label is clickable, not the underline. The measured width is in pixels and is
        // converted with toDp below, and a null tabName shows as empty text.
        Text(
            text = index.tabName ?: "",
            modifier = modifier
                .wrapContentWidth()
                .onPlaced { tabWidth.value = it.size.width }
                .clickable { tab(index) },
            color = if (index.isSelected)  LocalOtgColors.current.accent else  LocalOtgColors.current.unselectedText,
            style = LocalTypography.current.displaySmall
        )

        // Unselected tabs leave out the 1.dp underline, so their column is 1.dp shorter than a
        // selected tab's.
        if(index.isSelected){

            // The underline is the measured label width plus 18, so a label 60.dp wide gives
            // 78.dp.
            Box(modifier = modifier.height(1.dp).width((2*9).dp+ with(LocalDensity.current) { tabWidth.value.toDp() }).background(LocalOtgColors.current.accent))
        }
    }
}
