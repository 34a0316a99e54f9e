package app.booking.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import home.screen.HomeScreenItemEntity

/**
 * One category of the quick-access sheet: the category's title (when it has one), then each entry's
 * title as a row; a row's click hands its entry to [onEntryClick].
 */
@Composable
fun EntryItemContent(
    entries: List<HomeScreenItemEntity.LinkEntity>,
    onEntryClick: (HomeScreenItemEntity.LinkEntity) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        val category = entries.firstOrNull()?.categoryTitle
        if (!category.isNullOrBlank()) {
            Text(category, style = LocalTypography.current.headerSm, color = LocalAppColors.current.textPrimary)
        }
        entries.forEach { entry ->
            Text(
                entry.title.orEmpty(),
                Modifier.fillMaxWidth().clickable { onEntryClick(entry) }.padding(vertical = 10.dp),
                style = LocalTypography.current.bodySm,
                color = LocalAppColors.current.textSecondary,
            )
        }
    }
}
