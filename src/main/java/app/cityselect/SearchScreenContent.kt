/*
 * Builds the search screen: a top app bar with a back button above a single-line text field bound
 * to the query state. Typing writes through QueryUpdater, the trailing button empties the query
 * through SearchFieldWrapper, and the IME search key hides the keyboard and clears focus.
 */
package app.cityselect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.ThemeDefaults.LocalTypography
import app.components.OtgTopAppBar

@Composable
fun SearchScreenContent(context: SoftwareKeyboardController?, searchState: FocusManager, event: () -> Unit, query: MutableState<String>) {
    Column(Modifier.fillMaxWidth()) {
        OtgTopAppBar(
            title = OtgHeaderTextLambda,
            navigationIcon = { BackIconContent(event) }
        )
        // Both container colors use the box background, so focus does not change the fill.
        // onValueChange is remembered without keys and stays bound to the first query state, while
        // the keyboard handler is rebuilt when the controller or focus manager changes; onAny runs
        // for whichever IME action fires.
        TextField(
            modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp, 16.dp, 8.dp),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = LocalOtgColors.current.boxBackground,
                unfocusedContainerColor = LocalOtgColors.current.boxBackground
            ),
            shape = LocalOtgShapes.current.normal,
            value = query.value,
            textStyle = LocalTypography.current.bodyLg,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onAny = remember(context, searchState) { SearchKeyboardActions(context, searchState) }
            ),
            onValueChange = remember { QueryUpdater(query) },
            placeholder = OtgBodyTextLambda,
            trailingIcon = { SearchFieldWrapper(query) },
            singleLine = true
        )
    }
}
