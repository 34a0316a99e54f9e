/*
 * Draws the top-bar button that sends OpenFilters to the view model. Its colors come from the
 * current app color set, and its body is the shared medium icon-button content.
 */
package app.search.ui

import app.theme.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.Button
import app.theme.LocalAppColors

@Composable
fun RoomsListTopBarContent(events: SearchRoomsViewModel) {
    // Keyed on events, so the button keeps the same click lambda across recompositions.
    Button(
        onClick = remember(events) {
            { events.onEvent(SearchEvent.OpenFilters) }
        },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = LocalAppColors.current.backgroundColor,
            contentColor = LocalAppColors.current.textPrimary
        ),
        content = SearchComposableLambdas.mediumButtonWithIcon
    )
}
