/*
 * Shows a room detail item's title as plain tooltip text, or empty text when the title is null.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.model.pdp.RoomDetailItem

@Composable
fun ColumnScope.TooltipContent(rating: RoomDetailItem) {
    Text(text = rating.title ?: "")
}
