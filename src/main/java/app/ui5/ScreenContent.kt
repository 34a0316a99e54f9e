/*
 * Composes a screen inside a constraint layout scope: a full-width list spread against the bottom
 * action bar, the action bar itself, and a padded action button anchored relative to the bar. Each
 * call writes the refresh trigger, resets the scope and creates three fresh references before it
 * places the children. Click handlers and constraint objects are remembered with their inputs as
 * keys, so they are rebuilt only when those inputs change. If the scope's helper hash differs
 * after composing, a side effect calls the scroll-change callback once the composition is applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import app.buttons.ActionButton
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import roomname.ActionsConstraints
import roomname.GuideButtonConstraints
import roomname.InvokeCallback
import roomname.LaunchDelayAction
import app.bradador.NewRoomRegistrationState
import app.ui2.BottomActionBar

class ScreenContent(
    val refreshTrigger: MutableState<Unit>,
    val scrollState: ConstraintLayoutScope,
    val onScrollChanged: () -> Unit,
    val selectionState: MutableState<Boolean>,
    val preferences: AttributeEditorViewModel,
    val repository: NewRoomRegistrationState,
    val context: Context,
    val onRetry: () -> Unit,
    val navigator: CoroutineScope,
    val dialogState: SwipeableState,
) {

    @Composable
    operator fun invoke() {
        refreshTrigger.value = Unit
        // The hash is captured before reset so that the check at the end can compare this
        // composition's helpers with the previous ones.
        val previousHelpersHashCode = scrollState.helpersHashCode
        scrollState.reset()
        with(scrollState) {
            // The three references are destructured from one createRefs call, and the list, the
            // action bar and the button each bind one through constrainAs.
            val (list, buttons, footer) = createRefs()
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .constrainAs(list, remember(buttons) { SpreadConstraint(buttons) }),
                contentPadding = PaddingValues(vertical = 10.dp),
                content = remember(selectionState, preferences, repository, context) {
                    ListContent(context, preferences, selectionState, repository)
                },
            )
            BottomActionBar(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .constrainAs(buttons, ActionsConstraints),
                title = stringResource(R.string.room_name_step_next),
                subtitle = stringResource(R.string.room_name_step_previous),
                isLoading = false,
                onPrimaryClick = remember(preferences) { PrimaryButtonAction(preferences) },
                onSecondaryClick = remember(onRetry) { InvokeCallback(onRetry) },
            )
            ActionButton(
                modifier = Modifier
                    .padding(16.dp)
                    .constrainAs(footer, remember(buttons) { GuideButtonConstraints(buttons) }),
                onClick = remember(navigator, dialogState) { LaunchDelayAction(navigator, dialogState) },
            )
        }
        // Helper changes need a new measurement pass once composition is applied.
        if (scrollState.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onScrollChanged)
        }
    }
}
