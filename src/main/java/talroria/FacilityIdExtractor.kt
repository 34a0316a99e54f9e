package talroria

import app.model.distance.DraleRo

/**
 * A stateless singleton, so no new lambda is made per use.
 */
private object FacilityIdExtractor : (DraleRo) -> String {
    override fun invoke(facility: DraleRo): String {
        return facility.id.toString()
    }
}
