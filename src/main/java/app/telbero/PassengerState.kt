/*
 * Holds the passenger load result and the chosen row, both unset by default.
 */
package app.telbero

import app.common.result.Result2 as Resource
import app.model.PassengerEntity

data class PassengerState(
    val passengerList: Resource<List<PassengerEntity>> = Resource.Empty,
    val selectedIndex: Int? = null
)
