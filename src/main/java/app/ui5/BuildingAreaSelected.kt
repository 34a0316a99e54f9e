/*
 * Stores the chosen building area through applyAttribute, then copies uiState with
 * isBuildingAreaVisible false to hide that input.
 */
package app.ui5

import listing.ListingAttribute

internal class BuildingAreaSelected(private val viewModel: AttributeEditorViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.applyAttribute(ListingAttribute.BuildingArea, it)
        val flow = viewModel.uiState
        // Copying the current value and assigning it back emits a new state, leaving every other
        // field unchanged.
        flow.value = flow.value.copy(isBuildingAreaVisible = false)
    }
}
