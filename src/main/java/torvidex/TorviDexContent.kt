package torvidex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import common.SheetButton
import app.ui2.SwipeableState
import designsystem.WizardHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.rules.SyveMexData
import app.roomlist.GenericSnackbarHostState

@Composable
internal fun TorviDexContent(
    viewModel: TorviDexViewModel,
    state: State<TorviDexState>,
    sheetState: SwipeableState,
    coroutineScope: CoroutineScope,
    onDismissRequest: () -> Unit,
    snackbarHostState: GenericSnackbarHostState,
    message: String,
) {
    ConstraintLayout {
        // The list sits below the header, and the button is placed on the header's row.
        val (title, submitButton, messageListContainer) = createRefs()

        // Declared before the header and button, so those two are drawn over the list where they
        // overlap.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .constrainAs(messageListContainer) {
                    // The list starts 16dp under the header and runs to the parent's bottom, so
                    // its height depends on the header's measured height.
                    top.linkTo(title.bottom, 16.dp)
                    bottom.linkTo(parent.bottom)
                },
            contentPadding = PaddingValues(
                top = 12.dp,
                bottom = 26.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Every option reports through the same saveTotalRules. showError is passed to each as
            // renderAsQuestionFormatted, so all of them switch format together.
            item {
                TorviDexOption(
                    ruleData = state.value.noneMarriedGroupsRules,
                    saveRulesChanges = viewModel::saveTotalRules,
                    renderAsQuestionFormatted = state.value.showError,
                )
            }

            item {
                TorviDexOption(
                    ruleData = state.value.identityDocumentRules,
                    saveRulesChanges = viewModel::saveTotalRules,
                    renderAsQuestionFormatted = state.value.showError,
                )
            }

            item {
                TorviDexOption(
                    ruleData = state.value.petRules,
                    saveRulesChanges = viewModel::saveTotalRules,
                    renderAsQuestionFormatted = state.value.showError,
                )
            }

            item {
                TorviDexOption(
                    ruleData = state.value.partyRules,
                    saveRulesChanges = viewModel::saveTotalRules,
                    renderAsQuestionFormatted = state.value.showError,
                )
            }

            item {
                TorviDexOption(
                    ruleData = state.value.smokingRules,
                    saveRulesChanges = viewModel::saveTotalRules,
                    renderAsQuestionFormatted = state.value.showError,
                )
            }

            item {
                TorviDexOption(
                    ruleData = state.value.shoesInsideBuildingRules,
                    saveRulesChanges = viewModel::saveTotalRules,
                    renderAsQuestionFormatted = state.value.showError,
                )
            }

            item {
                TorviDexOption(
                    ruleData = state.value.yardUsageRules,
                    saveRulesChanges = viewModel::saveTotalRules,
                    renderAsQuestionFormatted = state.value.showError,
                )
            }

            // Uses the constant directly, not a state-derived copy, so no selection is applied. It
            // omits renderAsQuestionFormatted, so it keeps that parameter's default even when
            // showError is true.
            item {
                TorviDexOption(
                    ruleData = SyveMexData.EXTRA_RULES,
                    saveRulesChanges = viewModel::saveTotalRules,
                )
            }
        }

        WizardHeader(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    linkTo(start = parent.start, end = parent.end)
                },
            text = stringResource(R.string.room_rules_title),
            subtitle = stringResource(R.string.generic_submit_subtitle_title),
            isProgressShowing = state.value.showLoading,
            dismissProgressIndicator = viewModel::collapse,
            onDismiss = { onDismissRequest() },
        )

        SheetButton(
            modifier = Modifier
                .padding(16.dp)
                .constrainAs(submitButton) {
                    // Linking both top and bottom to the header centres the button vertically on
                    // the header row, pinned to the start edge.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    start.linkTo(parent.start)
                },
            onClick = {
                coroutineScope.launch {
                    // expand() suspends, so it is launched in the caller's scope. Tapping the
                    // button only expands the sheet.
                    sheetState.expand()
                }
            },
        )
    }
}
