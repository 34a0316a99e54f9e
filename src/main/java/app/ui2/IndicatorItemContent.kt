/*
 * Returns an item lambda for a lazy list that draws one indicator dot per index, sized by
 * borderWidth and filled with the selected or unselected color. For each index it checks whether
 * that index is the selected one. It then tests three conditions that compare the index with
 * selectedIndex, half of visibleCount and itemCount, and these set the dot's drawn scale. A click
 * handler is attached only when onItemClick is non-null.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Content of a single indicator item in a lazy list; [onItemClick], if set, makes the item clickable.
 */
internal fun IndicatorItemContent(
    selectedIndex: Int,
    visibleCount: Int,
    itemCount: Int,
    shape: Shape,
    borderWidth: Float,
    selectedColor: Color,
    unselectedColor: Color,
    onItemClick: ((Int) -> Unit)?
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val isSelected = index == selectedIndex

    // Items outside the window of visibleCount around the selected index
    val startGone = selectedIndex < (visibleCount / 2) && index >= visibleCount - 1
    val isVisible = startGone || (selectedIndex >= (visibleCount / 2) && (index >= selectedIndex + (visibleCount / 2)) && (index < (itemCount - (visibleCount / 2) + 1)))
    val endGone = index <= selectedIndex - (visibleCount / 2) && selectedIndex > (visibleCount / 2) && (index < itemCount - visibleCount + 1)

    val itemModifier = Modifier
        .graphicsLayer {
            // With visibleCount 5, itemCount 10 and selectedIndex 1, half is 2, so startGone is
            // true for indices 4 to 9, which get 0.5. Index 1 gets 1, and index 0 falls through to
            // 0.75 because the other two conditions need selectedIndex of at least 2.
            val scale = when {
                isSelected -> 1f
                endGone || isVisible -> 0.5f
                else -> 0.75f
            }
            // Scaling inside graphicsLayer shrinks only the drawing, so each item still takes its
            // full borderWidth.dp in layout and the spacing stays the same.
            scaleX = scale
            scaleY = scale
        }
        .clip(shape)
        .size(borderWidth.dp)
        .background(color = if (isSelected) selectedColor else unselectedColor, shape = shape)

    val clickModifier = Modifier.let { mod ->
        onItemClick?.let { callback ->
            mod.clickable {
                // Passes this item's own index, not selectedIndex, so the caller learns which dot
                // was tapped.
                callback.invoke(index)
            }
        } ?: mod
    }

    Box(
        modifier = itemModifier.then(clickModifier)
    )
}
