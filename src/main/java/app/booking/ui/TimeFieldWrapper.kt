/*
 * Calls PageItem with its first four arguments and a lambda that passes its argument's id to
 * selectTime. changedFlags is not used.
 */
package app.booking.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.bradador.model.RoomType

@Composable
fun TimeFieldWrapper(
    modifier: Modifier,
    id: RoomType,
    time: Long,
    changed: Boolean,
    selectTime: (Long) -> Unit,
    changedFlags: Int
) {
    return PageItem(modifier, id, time, changed, { selectTime(it.id) })
}
