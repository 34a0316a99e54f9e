/*
 * Draws one row of the room-area list followed by a spacer. The row is labelled with its one-based
 * position and gets a retry action and a selection-change handler.
 */
package app.peldadex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.R
import app.booking.ui.RoomAreaRow
import app.di.FormatUtils
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.RoomAreaItemContent(index: Int, viewModel: BedroomLivingViewModel, scope: CoroutineScope, state: SwipeableState, selectedId: MutableState<Long?>) {
    // The row id is the list index, not a room area id: index 0 gets id 0 and the label number 1,
    // formatted by FormatUtils.
    val itemId = index.toLong()
    val numberLabel = stringResource(R.string.room_number) + " " + FormatUtils.formatLocalized(index + 1)

    RoomAreaRow(
        itemId,
        numberLabel,
        null,
        remember(viewModel) {
            RetryAction(
                viewModel
            )
        },
        remember(scope, state) {
            SelectionChangeHandler(
                scope,
                state,
                selectedId
            )
        }
    )

    Spacer(modifier = Modifier.padding(6.dp))
}
