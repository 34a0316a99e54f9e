/*
 * Suspends the caller until the swipeable controller's expand call returns.
 */
package app.bradador.ui

import app.ui2.SwipeableState

class RoomPriceSaveCoroutine(private val controller: SwipeableState) {

    suspend fun run() {
        controller.expand()
    }
}
