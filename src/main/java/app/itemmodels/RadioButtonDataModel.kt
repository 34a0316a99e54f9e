package app.itemmodels

/**
 * attributeValueName is required and description must be passed, even as null.
 */
data class RadioButtonDataModel(
    val text: String,
    val id: Long,
    val attributeValueName: String,
    val description: String?,
    val isChecked: Boolean = false
)
