/*
 * Submits the search args rebuilt with the picker's count. The count is read from the State when
 * the action runs, not when it is built, so one instance stays current as the count changes.
 */
package app.state

import androidx.compose.runtime.State
import ir.cyvimex.search.searchflow.SearchFlowArgs

internal class PersonCountArgsAction(
    private val onSubmit: (SearchFlowArgs) -> Unit,
    private val searchArgs: SearchFlowArgs,
    private val personCountState: State<PersonPickerState>,
) : () -> Unit {
    override fun invoke() {
        onSubmit(
            searchArgs.newBuilder().apply {
                val personCount = personCountState.value.personCount
                // Counts of one or less become null. A count of 1 submits no count, while a count
                // of 3 submits 3.
                this.personCount = if (personCount <= 1) {
                    null
                } else {
                    personCount
                }
            }.build(),
        )
    }
}
