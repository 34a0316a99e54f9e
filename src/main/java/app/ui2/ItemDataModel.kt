/*
 * Pairs display text with a numeric id; data class equality compares both.
 */
package app.ui2

data class ItemDataModel(
    val text: String,
    val id: Long,
)
