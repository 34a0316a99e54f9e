/*
 * Renders the room-name input inside a lazy list item: a text field bound to the view model state,
 * then a character counter. Typing goes through NameChangedLambda to the view model, and the
 * collected state it updates feeds both the field value and the counter.
 */
package roomname

import androidx.compose.foundation.clickable
import app.booking.ui.TextField
import app.common.result.Result2
import app.common.text.toPersianDigits
import app.roomlist.GenericSnackbarHostState
import app.theme.LocalTypography
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.RoomNameFieldItem(
    name: String?,
    scope: CoroutineScope,
    viewModel: RoomNameViewModel,
    nameFlow: GenericSnackbarHostState<Result2<String>>,
    state: State<RoomNameState>
) {
    TextField(
        modifier = Modifier.clickable(
            onClick = remember(name, scope) {
                ErrorEffectLauncher(
                    name = name,
                    scope = scope,
                    nameFlow = nameFlow
                )
            }
        ),
        enabled = name.isNullOrEmpty(),
        label = stringResource(2131888028),
        supportingText = stringResource(2131888029),
        value = state.value.roomName,
        onTextChange = remember(viewModel) {
            NameChangedLambda(
                viewModel
            )
        }
    )

    Spacer(modifier = Modifier.height(4.dp))

    // For example, a four-letter name gives 4, shown as 4/80 and then converted to Persian digits.
    val textLength = state.value.roomName.length

    // Character counter out of 80, written with Persian digits
    val fullText = "$textLength/80 کاراکتر".toPersianDigits()

    Text(
        text = fullText,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        style = LocalTypography.current.captionSm
    )
}
