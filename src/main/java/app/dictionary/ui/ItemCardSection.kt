/*
 * Renders a PdpSection as a host profile card followed, when the section has items, by a
 * non-scrolling two-column grid of those items. The grid height follows a 62 dp row rule and is
 * remembered per item count. Each cell hands its drawing to ItemListContent along with its index.
 * ClickableItemCard stacks a spacer, the card and a button whose click reports the whole section
 * to the caller.
 */
package app.dictionary.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.pdp.PdpSection

/**
 * A missing profile gives empty strings for the name, description and image; onClick is handed
 * only to showHostProfileCard.
 */
@Composable
fun ItemCard(
    modifier: Modifier,
    item: PdpSection,
    onClick: () -> Unit = {}
) {
    val size = item.items?.size
    val modifier2 = modifier.padding(horizontal = 6.dp)
    Column(modifier = modifier2) {
        val host = item.profile
        showHostProfileCard(Modifier, host?.name ?: "", host?.description ?: "", host?.profileImage ?: "", onClick)

        // A null or empty items list leaves only the profile card.
        if (size != null && size > 0) {
            // Two items per grid row, so an odd count needs one extra row.
            val stateOf = remember(size) {
                // Same 62 dp row rule as PagedContent; 3 items give 124 dp. Recomputed whenever
                // size changes, since remember is keyed on it.
                mutableStateOf(
                    if (size % 2 == 0) (size / 2) * 62
                    else ((size / 2) * 62) + 62
                , neverEqualPolicy())
            }
            Spacer(modifier = Modifier.height(6.dp))
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .animateContentSize()
                    .height(stateOf.value.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false
            ) {
                // Copies the items into a fresh ArrayList because ItemListContent takes that type;
                // the indices 0 until its size are always in range for the lookup there.
                val details = ArrayList(item.items.orEmpty())
                items(details.size) { index ->
                    ItemListContent(details)(this, index)
                }
            }
        }
    }
}

@Composable
fun ClickableItemCard(modifier: Modifier, item: PdpSection, onClick: (PdpSection) -> Unit) {
    Spacer(modifier = Modifier.height(20.dp))
    ItemCard(modifier, item)
    val modifier1 = modifier.padding(horizontal = 6.dp)
    androidx.compose.material.Button(onClick = { onClick(item) }, modifier = modifier1) {

    }
}
