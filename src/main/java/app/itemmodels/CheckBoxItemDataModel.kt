/*
 * Holds one checkbox entry, where only title, id and isChecked must be given and the other fields
 * default to null.
 */
package app.itemmodels

data class CheckBoxItemDataModel(
    val title: String,
    val subtitle: String? = null,
    val id: Long,
    val attributeValueName: String? = null,
    val isChecked: Boolean,
    val description: String? = null,
    val placeholder: String? = null
)
