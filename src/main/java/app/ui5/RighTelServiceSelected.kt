/*
 * Callback that stores a picked item's id, converted to a string, as the RighTelService attribute.
 */
package app.ui5

import listing.ListingAttribute
import app.itemmodels.ItemDataModel

internal class RighTelServiceSelected(private val viewModel: AttributeEditorViewModel) : (ItemDataModel) -> Unit {
    override fun invoke(it: ItemDataModel) {
        viewModel.applyAttribute(ListingAttribute.RighTelService, it.id.toString())
    }
}
