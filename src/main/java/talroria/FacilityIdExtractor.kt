/*
 * Turns a facility into the string form of its id.
 */
package talroria

import app.model.distance.CityFacility

private object FacilityIdExtractor : (CityFacility) -> String {
    override fun invoke(facility: CityFacility): String {
        return facility.id.toString()
    }
}
