/*
 * A click handler that launches one of two coroutines in the given scope, chosen by the facility
 * name it holds.
 */
package talroria

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.ui2.SwipeableState

internal class SubmitFacilityAction(
    private val facilityName: String?,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val stateFlow: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        // A null or empty name launches an expand of the SwipeableState. Any other name launches a
        // short error snackbar that uses the name as its message. Both branches return right away
        // and leave the work to the scope.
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
