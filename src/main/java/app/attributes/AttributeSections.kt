/*
 * Renders grouped room attributes. showAttributesSheet draws a top bar with a close button and,
 * for an Ok result, a lazy list with one showAttributesSection per RoomAttributes group. Each
 * section shows the group name, then each item through showAttributeItem, and ends with a divider.
 * Nothing here loads data: the caller supplies the Result2 and the close callback.
 */
package app.attributes

import app.common.text.toPersianDigits
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.ui2.GlideImage
import app.ui2.TitledTopBar
import search.attributes.Attribute
import search.attributes.RoomAttributes

@Composable
fun showAttributesSection(
    modifier: Modifier = Modifier,
    attributes: RoomAttributes
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null group name is drawn as an empty string, so the header still takes one line of
        // height.
        Text(
            text = attributes.name ?: "",
            style = ThemeDefaults.LocalTypography.current.headerSm
        )
        Spacer(Modifier.height(12.dp))
        Column(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null items list draws no rows. Each element is cast to Attribute, and the cast
            // throws at runtime for any other type.
            attributes.items?.forEach { item ->
                showAttributeItem(item = item as Attribute)
                // This spacer follows every item, including the last, so the last item is followed
                // by 16dp plus the 10dp below, 26dp in all, before the divider.
                Spacer(Modifier.height(16.dp))
            }
        }
        Spacer(Modifier.height(10.dp))
        Divider()
        Spacer(Modifier.height(14.dp))
    }
}

@Composable
fun showAttributeItem(
    modifier: Modifier = Modifier,
    item: Attribute
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is fixed at 26dp and the text column takes the remaining width through
        // weight(1f), so long names wrap instead of pushing the image aside.
        GlideImage(
            model = item.icon,
            modifier = Modifier.size(26.dp)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier,
                text = item.name?.toPersianDigits() ?: "",
                color = LocalOtgColors.current.textPrimary,
                style = ThemeDefaults.LocalTypography.current.headerXs
            )
            // The description is drawn only when it is non-null and not blank. A spaces-only value
            // adds no Text, so spacedBy reserves no 8dp gap below the name.
            item.description?.let {
                if (!it.isBlank()) {
                    Text(
                        text = it.toPersianDigits(),
                        color = LocalOtgColors.current.textPrimary,
                        style = ThemeDefaults.LocalTypography.current.captionSm
                    )
                }
            }
        }
    }
}

@Composable
fun showAttributesSheet(
    modifier: Modifier = Modifier,
    allAttributes: Result2<List<RoomAttributes>>,
    onCloseClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both slots come from AttributeComposables, and onCloseClick is wired only to the
        // navigation button.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = AttributeComposables.titleSlot,
            navigationIcon = {
                IconButton(onClick = onCloseClick, content = AttributeComposables.iconSlot)
            }
        )
        // Only the Ok case draws content, so any other Result2 state leaves just the top bar. If
        // getOrNull returns null, the list is skipped as well.
        if (allAttributes is Result2.Ok) {
            allAttributes.getOrNull()?.let {
                // This LazyColumn is the one place the caller's modifier is applied, with 16dp
                // vertical padding added after it.
                LazyColumn(
                    modifier = modifier.padding(vertical = 16.dp)
                ) {
                    items(it) { attributes ->
                        showAttributesSection(attributes = attributes)
                    }
                }
            }
        }
    }
}
