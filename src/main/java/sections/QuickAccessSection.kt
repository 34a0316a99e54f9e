package sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.ui3.LinkItemContent
import app.booking.ui3.MoreItemContent
import home.screen.HomeScreenItemEntity.LinkEntity

/**
 * The home's quick-access row: one button a link (its click hands the link to [onItemClick]),
 * then, when the quick-access sheet has [items], a "more" button that calls [onMoreClick].
 */
@Composable
fun QuickAccessSection(
    modifier: Modifier,
    links: List<LinkEntity>,
    items: List<LinkEntity>,
    onItemClick: (LinkEntity) -> Unit,
    onMoreClick: () -> Unit,
) {
    LazyRow(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        items(links.size, itemContent = LinkItemContent(onItemClick, links))
        if (items.isNotEmpty()) {
            item(content = MoreItemContent(onMoreClick))
        }
    }
}
