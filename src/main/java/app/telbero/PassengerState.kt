package app.telbero

import app.common.result.Resource
import app.model.PassengerEntity

/**
 * selectedIndex is a position in the Success list of passengerList; null means nothing is chosen.
 */
data class PassengerState(
    val passengerList: Resource<List<PassengerEntity>> = Resource.Idle,
    val selectedIndex: Int? = null
)
