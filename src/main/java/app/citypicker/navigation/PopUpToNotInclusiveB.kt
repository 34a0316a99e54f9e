package app.citypicker.navigation

import v2.Z_2

internal object PopUpToNotInclusiveB : Function1<Z_2, Unit> {
    override fun invoke(popUpTo: Z_2) {
        // Same value as PopUpToNotInclusiveA; only NavigateToListWithPopUp passes this one.
        popUpTo.a = false
    }
}
