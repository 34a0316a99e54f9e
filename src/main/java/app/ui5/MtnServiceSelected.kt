/*
 * Callback that stores a picked item's id, converted to a string, as the MTNService attribute.
 */
package app.ui5

import listing.ListingAttribute
import app.itemmodels.ItemDataModel

internal class MtnServiceSelected(private val viewModel: AttributeEditorViewModel) : (ItemDataModel) -> Unit {
    override fun invoke(it: ItemDataModel) {
        viewModel.applyAttribute(ListingAttribute.MTNService, it.id.toString())
    }
}
