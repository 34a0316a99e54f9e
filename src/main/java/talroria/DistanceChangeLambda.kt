/*
 * Binds a view model and a facility into a one-argument callback. Each DistanceTime it receives is
 * passed to setEndDistance for that facility.
 */
package talroria

import app.model.distance.CityFacility

internal class DistanceChangeLambda(
    private val presenter: CityFacilitiesViewModel,
    private val facility: CityFacility,
) : (CityFacility.DistanceTime) -> Unit {
    override fun invoke(time: CityFacility.DistanceTime) {
        presenter.setEndDistance(facility, time);
    }
}
