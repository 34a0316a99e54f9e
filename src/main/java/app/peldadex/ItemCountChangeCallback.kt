/*
 * Turns a quantity typed into the field back into bedroomCount.
 */
package app.peldadex

import kotlin.math.abs

class ItemCountChangeCallback(val viewModel : BedroomLivingViewModel) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        val currentState = viewModel.state
        if(quantity == currentState.value.bedRoomAreas.size - 1) return
        // Stored as the distance from the area count: 2 areas and quantity 5 give 3.
        currentState.value = currentState.value.let { it.copy(bedroomCount = abs(quantity - it.bedRoomAreas.size)) }
    }
}
