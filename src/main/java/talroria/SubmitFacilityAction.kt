package talroria

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.roomlist.GenericSnackbarHostState
import ui.ExpandableSheet

internal class SubmitFacilityAction(
    private val facilityName: String?,
    private val scope: CoroutineScope,
    private val viewModel: ExpandableSheet,
    private val stateFlow: GenericSnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // A null or empty name opens the sheet; any other name is shown as a short snackbar
        // message.
        if (facilityName.isNullOrEmpty()) {
            scope.launch {
                ResetFacilityCoroutine(
                    viewModel
                )()
            }
        } else {
            scope.launch { ShowErrorMessageCoroutine(stateFlow, facilityName)() }
        }
    }
}
