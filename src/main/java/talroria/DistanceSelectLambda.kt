/*
 * Turns a view model and a facility into a callback. Every DistanceTime it receives goes to
 * setEndDistance for that facility.
 */
package talroria

import app.model.distance.CityFacility

internal class DistanceSelectLambda(
    private val presenter: CityFacilitiesViewModel,
    private val facility: CityFacility,
) : (CityFacility.DistanceTime) -> Unit {
    override fun invoke(time: CityFacility.DistanceTime) {
        presenter.setEndDistance(facility, time)
    }
}
