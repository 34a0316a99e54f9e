/*
 * Flow collector that passes only true values to the downstream collector and drops every false
 * value.
 */
package app.card.screen

import kotlinx.coroutines.flow.FlowCollector

class DistinctBooleanCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if(value){
            downstream.emit(value)
        }
    }

}
