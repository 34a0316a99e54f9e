package app.bradador.ui

import Bg.c_2
import D.u_2
import Y.j_2
import app.ui2.SwipeableState
import dialog.closeableDialog

class RoomPriceBottomSheet(
    val scope: c_2,
    val viewModel: SwipeableState
): Function3<u_2, j_2, Int, Unit> {

    override fun invoke(scope: u_2, composer: j_2, changed: Int) {
        // When changed masked with 0b10001 equals 0b10000 and t() holds, nothing below runs.
        if (changed and 0b10001 == 0b10000 && composer.t()) {
            composer.y()
        } else {
            composer.M(-1277898882)
            // The parameter named scope shadows the property, so the property is read through
            // this.
            val scope3 = this.scope
            val stateChanged = composer.m(scope3)
            val closeableScope = viewModel
            val anyChanged = stateChanged or composer.L(closeableScope)
            var lambda = composer.g()
            // Rebuilt when either captured value reports a change, or when the stored value is the
            // marker.
            if (anyChanged || lambda === j_2.a_2.a) {
                lambda = RoomPriceLaunchLambda(scope3, closeableScope)
                composer.E(lambda)
            }
            val onClose = lambda as Function0<Unit>
            composer.D()
            closeableDialog(0, composer, onClose, null)
        }
    }
}
