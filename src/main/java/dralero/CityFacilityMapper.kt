package dralero

import app.model.distance.CityFacility
import ir.cyvimex.new_room_registration.data.model.city_facility.DraleRoDto

/**
 * Null fields become 0, "" or false, so a missing value cannot be told from those values.
 */
fun DraleRoDto.toCityFacility(): CityFacility {
    return CityFacility(
        id ?: 0, // Provide a default value if null
        name ?: "", // Provide a default value if null
        isPrimary ?: false,     // Provide a default value if null
        isRequired ?: false     // Provide a default value if null
    )
}
