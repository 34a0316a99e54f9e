/*
 * Renders the list's add-image button and wires its tap to an AddMediaClickAction built from the
 * caller's state and handles. The action is remembered with all six inputs as keys. It is rebuilt
 * only when one of them changes, so the button otherwise receives the same instance across
 * recompositions.
 */
package room.media2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import ir.cyvimex.app.R

@Composable
fun LazyItemScope.RoomMediaItemContent(
    text: String?,
    uiState: State<RoomMediaState>,
    launcher: ActivityResultLauncher<String>,
    scope: CoroutineScope,
    listState: SwipeableState,
    messageState: GenericSnackbarHostState<Result2<String>>
) {
    val title = stringResource(id = R.string.tap_to_upload_image)
    // uiState is a State holder, so a change in its value does not rebuild the action; the action
    // reads the value itself when tapped.
    val onClick = remember(text, uiState, launcher, scope, listState, messageState) {
        AddMediaClickAction(
            text = text,
            launcher =  launcher,
            scope = scope,
            uiState = uiState,
            listState = listState,
            messageState = messageState,
        )
    }
    TextActionButton(
        text = title,
        onClick = onClick
    )
}
