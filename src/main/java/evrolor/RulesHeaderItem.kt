/*
 * Renders the clickable header row at the top of the rules list. It shows a title and one note
 * sentence built from three string resources, with the middle part bold in the theme's primary
 * color. Tapping the row runs ScrollLaunchAction, which expands the given sheet state in the given
 * scope.
 */
package evrolor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.R
import app.booking.ui.TitledTextRow
import app.theme.LocalAppColors
import app.ui2.ClickableModifier
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

class RulesHeaderItem(
    private val scope: CoroutineScope,
    private val lazyListState: SwipeableState
) {
    @Composable
    operator fun LazyItemScope.invoke() {

        // The whole row is the click target, not just the bold phrase.
        TitledTextRow(
            modifier = Modifier.ClickableModifier(ScrollLaunchAction(scope, lazyListState)),
            title = stringResource(R.string.cancellation_rules_titled),
            annotatedText = buildAnnotatedString {
                append(stringResource(R.string.cancellation_rules_first_note))
                // The resource strings are joined as they are, so the separating spaces are
                // appended explicitly.
                append(" ")
                // Only the middle phrase gets this span style, and the styling ends when the
                // lambda returns.
                withStyle(
                    SpanStyle(
                        color = LocalAppColors.current.primary,
                        fontWeight = FontWeight.Bold
                    )
                ) { append(stringResource(R.string.cancellation_rules_by_selecting_details)) }
                append(" ")
                append(stringResource(R.string.cancellation_rules_confirmed))
            }
        )
    }
}
