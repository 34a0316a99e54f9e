/*
 * Submits a copy of the args with personCount set to null, without reading the picker's count at
 * all.
 */
package app.state

import ir.cyvimex.search.searchflow.SearchFlowArgs

internal class SubmitWithoutPersonCountAction(
    private val onSubmit: (SearchFlowArgs) -> Unit,
    private val searchArgs: SearchFlowArgs,
) : () -> Unit {
    override fun invoke() {
        onSubmit(
            searchArgs.newBuilder().apply {
                personCount = null
            }.build(),
        )
    }
}
