package app.itemmodels

/**
 * attributeValueName is required; description may be left out (null).
 */
data class RadioButtonDataModel(
    val text: String,
    val id: Long,
    val attributeValueName: String,
    val description: String? = null,
    val isChecked: Boolean = false
)
