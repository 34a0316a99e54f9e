package app.state

import Y.o0_2
import ir.cyvimex.search.searchflow.SearchFlowArgs

internal class PersonCountArgsAction(
    private val onSubmit: (SearchFlowArgs) -> Unit,
    private val searchArgs: SearchFlowArgs,
    private val personCountState: o0_2<PersonPickerState>,
) : () -> Unit {
    override fun invoke() {
        onSubmit(
            searchArgs.newBuilder().apply {
                val personCount = personCountState.value.personCount
                // A count of 1 or less is sent as null, so one person submits like no count; 3
                // stays 3.
                this.personCount = if (personCount <= 1) {
                    null
                } else {
                    personCount
                }
            }.build(),
        )
    }
}
