/*
 * Binds a facility into a callback that forwards each DistanceTime it receives to the view model's
 * setStartDistance.
 */
package talroria

import app.model.distance.CityFacility

internal class DistancePreviewLambda(
    private val presenter: CityFacilitiesViewModel,
    private val facility: CityFacility,
) : (CityFacility.DistanceTime) -> Unit {
    override fun invoke(time: CityFacility.DistanceTime) {
        presenter.setStartDistance(facility, time);
    }
}
