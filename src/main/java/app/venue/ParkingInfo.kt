/*
 * Parking details for a venue. Every field has a default, so ParkingInfo() is an empty record with
 * id 0.
 */
package app.venue

import app.itemmodels.RadioButtonDataModel

data class ParkingInfo(
    val id: Long = 0,
    val type: Pair<String, List<RadioButtonDataModel>> = Pair("", emptyList()),
    val isIntrusiveParking: Boolean = false,
    val isSmallParking: Boolean = false,
    val description: String = ""
)
