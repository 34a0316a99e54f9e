package notifications

import app.common.result.PagedState
import model.NotificationItem

/**
 * The notification center's screen state: the notifications as a paged state.
 */
data class RemoteSourceImpl(
    val pagedState: PagedState<NotificationItem>,
)
