/*
 * Suspending effect that requests input focus for the FocusRequester's attached target.
 */
package search.ui

import androidx.compose.ui.focus.FocusRequester

internal suspend fun AutoCompleteEffect(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
