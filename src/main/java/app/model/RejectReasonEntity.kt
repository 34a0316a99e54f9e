/*
 * A rejection reason keyed by the string reasonId, with a title.
 */
package app.model

data class RejectReasonEntity(
    val reasonId: String,
    val title: String
)
