/*
 * Immutable data for one rejection-reason row: its id, its label and whether it is checked.
 */
package app.rejection

data class RejectionReasonStateModel(
    val reasonId: String,
    val title: String,
    val isSelected: Boolean,
)
