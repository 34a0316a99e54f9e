/*
 * Ties a bookingId to a whole RejectReasonEntity, not just its reasonId.
 */
package app.model

data class RejectionRequestEntity(
    val bookingId: Long,
    val reason: RejectReasonEntity
)
