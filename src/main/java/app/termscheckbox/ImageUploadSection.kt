/*
 * Adds one lazy-list item that stacks a title row, an action link and a column of image previews,
 * one per UploadItem. Clicks leave through callbacks: the link calls onActionClicked, and deleting
 * a preview calls onImageEvent with that item and its position in imageUris.
 */
package app.termscheckbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.ClickableText
import app.booking.ui.TitledTextRow
import app.booking.ui.ImageItem
import app.upload.model.UploadItem
import androidx.compose.ui.Alignment

object ImageUploadSection {

    fun LazyListScope.addImageSection(
        key: String,
        text: String,
        subtitle: String?,
        actionText: String,
        imageUris: List<UploadItem>,
        onActionClicked: () -> Unit,
        onImageEvent: (UploadItem, Int) -> Unit,
    ) {
        // Compose requires keys to be unique within one lazy list, because the key carries the
        // item's identity across recompositions.
        item(key = key) {
            TitledTextRow(title = text, text = subtitle)
            // The spacing is 4 dp between the title and the link and 8 dp before the images.
            Spacer(modifier = Modifier.height(4.dp))
            ClickableText(text = actionText) { onActionClicked() }
            Spacer(modifier = Modifier.height(8.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // withIndex supplies i, so deleting the third image reports i = 2; an empty
                // imageUris leaves the column with no children.
                for ((i, item) in imageUris.withIndex()) {
                    // Every preview fills the width at 180 dp high, and the column's spacedBy puts
                    // 8 dp between previews.
                    ImageItem(
                        modifier = Modifier.fillMaxWidth().height(180.dp),
                        image = item,
                        deleteImage = { onImageEvent(it, i) },
                    ) {}
                }
            }
        }
    }
}
