/*
 * Composes one action button inside a column section. Its label comes from a string resource, and
 * its click cancels the bound item's request through RoomManagementSubmitAction.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.booking.BookingComposables
import app.model.RoomItem

class RoomManagementSectionContent(
    private val fragment: RoomManagementFragment,
    private val item: RoomItem
) {

    @Composable
    fun invoke(section: ColumnScope) {
        val text = stringResource(2131887906)
        val onClick = RoomManagementSubmitAction(fragment, item)
        BookingComposables.ActionButton(text, onClick)
    }

}
