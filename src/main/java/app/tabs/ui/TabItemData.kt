/*
 * Describes one tab: its label, section type, order and whether it is selected.
 */
package app.tabs.ui

data class TabItemData(
    val tabName: String?,
    val sectionType: String,
    val order: Int,
    val isSelected: Boolean
)
