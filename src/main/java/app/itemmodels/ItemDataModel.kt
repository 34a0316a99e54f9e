package app.itemmodels

/**
 * Pairs a text value with a Long id, and equality compares both fields.
 */
data class ItemDataModel(val text: String, val id: Long)
