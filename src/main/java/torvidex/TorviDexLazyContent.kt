package torvidex

import androidx.compose.runtime.MutableState
import app.booking.ui.RadioOptionGroup
import app.booking.ui.TextField
import app.ui2.clickableArea
import app.roomlist.GenericSnackbarHostState
import app.common.result.AppError
import app.common.result.Result2
import app.compose.layoutAndResolveString
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * List content for the room rules screen. The seven rule groups come first, each followed by a
 * spacer, then the cost row and the description field, in that order.
 */
class TorviDexLazyContent(
    private val scope: CoroutineScope,
    private val channel: GenericSnackbarHostState<Result2<String>>,
    private val state: MutableState<TorviDexState>,
    private val message: String?,
    private val viewModel: TorviDexViewModel
) :
    (LazyListScope) ->
    Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Read once, so every group in this pass is built from the same state value.
        val st = state.value
        // A group shows its error only after showError is set and while nothing in that group is
        // selected.
        RadioOptionGroup(
            lazyListScope,
            st.petRules.label,
            tg.a_2.b(st.petRules.options),
            true,
            st.showError && st.selectedPetRuleId == null,
            NoneMarriedGroupsRuleSelector(viewModel)
        )
        lazyListScope.item(content = TorviDexComposables.spacerItemLambda)
        RadioOptionGroup(
            lazyListScope,
            st.partyRules.label,
            tg.a_2.b(st.partyRules.options),
            true,
            st.showError && st.selectedPartyRuleId == null,
            PartyRuleSelector(viewModel)
        )
        lazyListScope.item(content = TorviDexComposables.spacerItemLambdaB)
        RadioOptionGroup(
            lazyListScope,
            st.noneMarriedGroupsRules.label,
            tg.a_2.b(st.noneMarriedGroupsRules.options),
            true,
            st.showError && st.selectedNoneMarriedGroupsRuleId == null,
            NoneMarriedGroupsRuleSelector2(viewModel)
        )
        lazyListScope.item(content = TorviDexComposables.spacerItemLambdaC)
        RadioOptionGroup(
            lazyListScope,
            st.smokingRules.label,
            tg.a_2.b(st.smokingRules.options),
            true,
            st.showError && st.selectedSmokingRuleId == null,
            SmokingRuleSelector(viewModel)
        )
        lazyListScope.item(content = TorviDexComposables.spacerItemLambdaD)
        RadioOptionGroup(
            lazyListScope,
            st.shoesInsideBuildingRules.label,
            tg.a_2.b(st.shoesInsideBuildingRules.options),
            true,
            st.showError && st.selectedShoesInsideBuildingRuleId == null,
            ShoesInsideBuildingRuleSelector(viewModel)
        )
        lazyListScope.item(content = TorviDexComposables.spacerItemLambdaE)
        RadioOptionGroup(
            lazyListScope,
            st.yardUsageRules.label,
            tg.a_2.b(st.yardUsageRules.options),
            true,
            st.showError && st.selectedYardUsageRuleId == null,
            YardUsageRuleSelector(viewModel)
        )
        lazyListScope.item(content = TorviDexComposables.spacerItemLambdaF)
        RadioOptionGroup(
            lazyListScope,
            st.identityDocumentRules.label,
            tg.a_2.b(st.identityDocumentRules.options),
            true,
            st.showError && st.selectedIdentityDocumentRuleId == null,
            IdentityDocumentRuleSelector(viewModel)
        )
        lazyListScope.item(content = TorviDexComposables.costRowLambda)
        lazyListScope.item {
            val title: String = layoutAndResolveString(Modifier, 16, 0x7f12078c)
            // Tapping the field shows the message, if any, as an error snackbar
            val onClick: () -> Unit = remember(message, scope) {
                {
                    if (message != null) {
                        scope.launch {
                            channel.showSnackbar(Result2.Error(AppError.Message(message)))
                        }
                    }
                }
            }
            val composedB: Modifier = Modifier.clickableArea(onClick)
            // The field is editable only when message is null or empty. A non-empty message
            // disables it, and a tap shows that message instead.
            val isEnabled: Boolean = message == null || message.length == 0
            // Read inside the item rather than from st, so this item recomposes when the state
            // changes.
            val text: String = state.value.extraDescription
            val hint: String = stringResource(0x7f12078d)
            // Remembered so TextField keeps the same callback across recompositions.
            val onValueChange: (String) -> Unit = remember(viewModel) {
                { value: String -> viewModel.onEvent(TorviDexAction.DescriptionChanged(value)) }
            }
            TextField(
                modifier = composedB,
                title = title,
                singleLine = false,
                value = text,
                hint = hint,
                enabled = isEnabled,
                onValueChange = onValueChange
            )
        }
    }
}
