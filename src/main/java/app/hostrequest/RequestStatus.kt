/*
 * Maps each HostRequest.Status to a list item whose id is its index in values(), the same index
 * StatusSelectListener uses to find the status again.
 */
package app.hostrequest

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.HostRequest
import app.ui2.ItemDataModel

/** List item for a status; its id is the status's position in [HostRequest.Status.values]. */
@Composable
fun HostRequest.Status.toStatusLabel(): ItemDataModel {
    val text = when (this) {
        HostRequest.Status.Pending -> stringResource(R.string.error_button)
        HostRequest.Status.Approved -> stringResource(R.string.app_AppCompatTheme)
        HostRequest.Status.Rejected -> stringResource(2131887923)
        // Unknown gets empty text.
        HostRequest.Status.Unknown -> ""
    }
    return ItemDataModel(id = HostRequest.Status.values().indexOf(this).toLong(), text = text)
}
