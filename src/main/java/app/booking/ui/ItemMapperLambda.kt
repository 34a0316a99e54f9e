/*
 * Adapts a dropdown-item callback into one that takes a DistanceTime built from the item's title
 * and key.
 */
package app.booking.ui

import app.itemmodels.DropdownItemData
import app.model.distance.CityFacility.DistanceTime

class ItemMapperLambda(
    private val callback: (DistanceTime) -> Unit,
) : (DropdownItemData) -> Unit {
    override fun invoke(item: DropdownItemData) {
        val distanceTime = DistanceTime(item.title, item.key)
        callback(distanceTime)
    }
}
