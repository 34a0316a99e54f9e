/*
 * Builds the room-name screen's lazy list as five items in a fixed order: two shared header
 * lambdas, the room-name field item, a padded shared item, and a description field followed by a
 * character counter. The class only holds the screen's name, scope, view model, snackbar
 * controller and state, and hands them to the items that need them. The description item reads
 * roomNameState.value during composition, so it recomposes whenever that state changes.
 */
package roomname

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.TextField
import app.common.result.Result2
import app.common.text.toPersianDigits
import app.roomlist.GenericSnackbarHostState
import app.theme.ThemeDefaults
import kotlinx.coroutines.CoroutineScope

class RoomNameListContent(
    private val roomName: String?,
    private val scope: CoroutineScope,
    private val viewModel: RoomNameViewModel,
    private val snackbarController: GenericSnackbarHostState<Result2<String>>,
    private val roomNameState: State<RoomNameState>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The order of these item calls is the on-screen order, so moving a call reorders the
        // list.
        lazyColumn.item(content = RoomScreenLambdas.dialogLambda)
        lazyColumn.item(content = RoomScreenLambdas.textLambda)
        lazyColumn.item {
            RoomNameFieldItem(
                this@RoomNameListContent.roomName,
                this@RoomNameListContent.scope,
                this@RoomNameListContent.viewModel,
                this@RoomNameListContent.snackbarController,
                this@RoomNameListContent.roomNameState,
            )
        }
        lazyColumn.item(content = RoomScreenLambdas.paddedLambda)
        lazyColumn.item {
            val roomNameValue = this@RoomNameListContent.roomName
            val scope = this@RoomNameListContent.scope
            val snackbarState = this@RoomNameListContent.snackbarController
            // The launcher is rebuilt only when the room name or the scope changes; snackbarState
            // is captured from whichever build created it.
            val action = remember(roomNameValue, scope) {
                ShowNameEffectLauncher(roomNameValue, scope, snackbarState)
            }
            // Clicking the field runs the remembered launcher, and each text change goes to an
            // OnNameSubmitted handler that is remembered per view model.
            TextField(
                modifier = Modifier.clickable(onClick = action),
                label = stringResource(2131887694),
                supportingText = stringResource(2131887695),
                value = roomNameState.value.roomDescription,
                onTextChange = remember(viewModel) { OnNameSubmitted(viewModel) },
                isError = false,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Character counter for the description, limited to 3000 characters
            val count = roomNameState.value.roomDescription.length
            // For a 42-character description this builds 42/3000 followed by the label text, and
            // the whole string then passes through toPersianDigits.
            val label = "$count/3000 کاراکتر".toPersianDigits()
            val typography = ThemeDefaults.LocalTypography.current.bodyXs
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 4.dp),
                style = typography,
            )
        }
    }
}
