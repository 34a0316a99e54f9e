/*
 * Builds the lazy list body of the room rules screen: seven radio option groups, one per rule
 * category, each followed by a spacer item, then a cost row and a free-text description field.
 * Group selections and text edits go to the view model as events, while the state it exposes
 * supplies titles, options, error highlighting and the description text. A message, when present,
 * locks the description field, and tapping the field shows that message as an error snackbar
 * through the shared host state.
 */
package torvidex

import androidx.compose.runtime.State
import app.booking.ui.RadioOptionGroup
import app.booking.ui.TextField
import androidx.compose.foundation.clickable
import app.roomlist.GenericSnackbarHostState
import app.common.result.AppError
import app.common.result.Result2
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomRulesLazyContent(
    private val scope: CoroutineScope,
    private val channel: GenericSnackbarHostState<Result2<String>>,
    private val state: State<RoomRulesState>,
    private val message: String?,
    private val viewModel: RoomRulesViewModel
) :
    (LazyListScope) ->
    Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // One read of the state feeds all seven groups, so they render from the same snapshot; the
        // text item reads state.value again when its own content composes.
        val st = state.value
        // A group is flagged in error only once showError is set and its category still has no
        // selected id: showError true with selectedPetRuleId null marks the pet group, and
        // choosing an option clears it. On each tap a selector is built with the view model and
        // called with the chosen option's id.
        lazyListScope.RadioOptionGroup(
            st.petRules.title,
            st.petRules.rules.toImmutableList(),
            true,
            st.showError && st.selectedPetRuleId == null,
            { PetRuleSelector(viewModel)(it.id) }
        )
        // Separator content comes from properties on RoomRulesComposables rather than being
        // created here.
        lazyListScope.item(content = RoomRulesComposables.spacerItemLambda)
        lazyListScope.RadioOptionGroup(
            st.partyRules.title,
            st.partyRules.rules.toImmutableList(),
            true,
            st.showError && st.selectedPartyRuleId == null,
            { PartyRuleSelector(viewModel)(it.id) }
        )
        lazyListScope.item(content = RoomRulesComposables.spacerItemLambdaB)
        lazyListScope.RadioOptionGroup(
            st.noneMarriedGroupsRules.title,
            st.noneMarriedGroupsRules.rules.toImmutableList(),
            true,
            st.showError && st.selectedNoneMarriedGroupsRuleId == null,
            { NoneMarriedGroupsRuleSelector(viewModel)(it.id) }
        )
        lazyListScope.item(content = RoomRulesComposables.spacerItemLambdaC)
        lazyListScope.RadioOptionGroup(
            st.smokingRules.title,
            st.smokingRules.rules.toImmutableList(),
            true,
            st.showError && st.selectedSmokingRuleId == null,
            { SmokingRuleSelector(viewModel)(it.id) }
        )
        lazyListScope.item(content = RoomRulesComposables.spacerItemLambdaD)
        lazyListScope.RadioOptionGroup(
            st.shoesInsideBuildingRules.title,
            st.shoesInsideBuildingRules.rules.toImmutableList(),
            true,
            st.showError && st.selectedShoesInsideBuildingRuleId == null,
            { ShoesInsideBuildingRuleSelector(viewModel)(it.id) }
        )
        lazyListScope.item(content = RoomRulesComposables.spacerItemLambdaE)
        lazyListScope.RadioOptionGroup(
            st.yardUsageRules.title,
            st.yardUsageRules.rules.toImmutableList(),
            true,
            st.showError && st.selectedYardUsageRuleId == null,
            { YardUsageRuleSelector(viewModel)(it.id) }
        )
        lazyListScope.item(content = RoomRulesComposables.spacerItemLambdaF)
        lazyListScope.RadioOptionGroup(
            st.identityDocumentRules.title,
            st.identityDocumentRules.rules.toImmutableList(),
            true,
            st.showError && st.selectedIdentityDocumentRuleId == null,
            { IdentityDocumentRuleSelector(viewModel)(it.id) }
        )
        // The cost row sits after the last rule group and before the description field.
        lazyListScope.item(content = RoomRulesComposables.costRowLambda)
        lazyListScope.item {
            val title: String = stringResource(0x7f12078c)
            // Tapping the field shows the message, if any, as an error snackbar
            val onClick: () -> Unit = remember(message, scope) {
                {
                    // A null message leaves nothing to report, so the tap does nothing.
                    if (message != null) {
                        // The snackbar is shown from a coroutine launched on the passed scope
                        // rather than in the click handler itself.
                        scope.launch {
                            channel.showSnackbarShort(Result2.Error(AppError.MessageError(message)))
                        }
                    }
                }
            }
            val composedB: Modifier = Modifier.clickable(onClick = onClick)
            // The field is editable only when the message is null or empty; any non-empty message
            // disables input, and tapping the field then shows the message.
            val isEnabled: Boolean = message == null || message.length == 0
            // The displayed text always comes from state, so typed characters appear only after
            // the view model updates extraDescription.
            val text: String = state.value.extraDescription
            val hint: String = stringResource(0x7f12078d)
            // Keyed on the view model so the same handler survives recompositions; each edit is
            // sent whole as a SetExtraDescription event.
            val onValueChange: (String) -> Unit = remember(viewModel) {
                { value: String -> viewModel.onEvent(RoomRulesAction.SetExtraDescription(value)) }
            }
            TextField(
                modifier = composedB,
                label = title,
                singleLine = false,
                value = text,
                placeholder = hint,
                enabled = isEnabled,
                onTextChange = onValueChange
            )
        }
    }
}
