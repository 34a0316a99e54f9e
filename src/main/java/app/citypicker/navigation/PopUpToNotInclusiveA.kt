package app.citypicker.navigation

import v2.Z_2

internal object PopUpToNotInclusiveA : Function1<Z_2, Unit> {
    override fun invoke(popUpTo: Z_2) {
        // The other PopUpToNotInclusive objects set the same value, so they behave identically.
        popUpTo.a = false
    }
}
