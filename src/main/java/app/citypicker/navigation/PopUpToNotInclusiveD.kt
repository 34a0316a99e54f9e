package app.citypicker.navigation

import v2.Z_2

internal object PopUpToNotInclusiveD : Function1<Z_2, Unit> {
    override fun invoke(popUpTo: Z_2) {
        // Same value as PopUpToNotInclusiveC; only NavigateToDetailWithPopUpB references this
        // object.
        popUpTo.a = false
    }
}
