/*
 * Snapshot of the hosting detail screen: detail and rules load results, plus optional one-shot
 * events that open the reject dialog or show an error.
 */
package cyvetia

import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.model.EmptyEntity
import app.model.EmptySerializable
import app.model.HostingDetailEntity as RentDetail

data class HostingDetailStateModel(
    val detail: Result2<RentDetail>,
    val rules: Result2<EmptyEntity>,
    val openRejectDialog: ConsumableEvent<EmptySerializable>? = null,
    val error: ConsumableEvent<String>? = null,
)
