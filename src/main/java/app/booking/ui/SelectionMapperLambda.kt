/*
 * Turns a picked dropdown item into a DistanceTime from its title and key, then hands it to the
 * wrapped callback.
 */
package app.booking.ui

import app.itemmodels.DropdownItemData
import app.model.distance.CityFacility.DistanceTime

class SelectionMapperLambda(
    private val callback: (DistanceTime) -> Unit,
) : (DropdownItemData) -> Unit {
    override fun invoke(item: DropdownItemData) {
        val distanceTime = DistanceTime(item.title, item.key)
        callback(distanceTime)
    }
}
