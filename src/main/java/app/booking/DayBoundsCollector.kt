/*
 * Implements a callback taking an H0.r_2 and stores the q0.d_2 it computes in the shared boundsMap
 * under CellPosition(positionKey).
 */
package app.booking

import app.model.CellPosition

class DayBoundsCollector(
    private val boundsMap: MutableMap<CellPosition, q0.d_2>,
    private val positionKey: Long
) : (H0.r_2) -> Unit {

    override operator fun invoke(coordinates: H0.r_2) {
        var rect = Bg.j_2.h(coordinates).a0(coordinates, true)
        // The map is written only when h() is false and the value differs from the stored one, so
        // repeated calls with the same result leave it untouched.
        if (!rect.h()) {
            if (rect != boundsMap[CellPosition(positionKey)]) {
                boundsMap[CellPosition(positionKey)] = rect
            }
        }
    }
}
