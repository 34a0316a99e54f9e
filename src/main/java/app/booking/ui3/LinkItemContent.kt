package app.booking.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import home.screen.HomeScreenItemEntity

/**
 * 列表条目：标题为空时显示空串，副标题为图片地址
 */
fun LinkItemContent(
    onItemClick: (HomeScreenItemEntity.LinkEntity) -> Unit,
    items: List<HomeScreenItemEntity.LinkEntity>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    QuickAccessButton(
        text = item.title ?: "",
        subtitle = item.imageUrl,
        onClick = { onItemClick(item) },
    )
}
