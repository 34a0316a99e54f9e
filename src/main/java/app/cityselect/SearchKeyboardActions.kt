/*
 * Builds a keyboard action handler that hides the software keyboard when a controller is present
 * and then clears focus.
 */
package app.cityselect

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

fun SearchKeyboardActions(focusManager: SoftwareKeyboardController?, searchState: FocusManager): KeyboardActionScope.() -> Unit {
    return {
        focusManager?.hide()
        searchState.clearFocus()
    }
}
