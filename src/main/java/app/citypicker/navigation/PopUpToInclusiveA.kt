package app.citypicker.navigation

import v2.Z_2

internal object PopUpToInclusiveA : Function1<Z_2, Unit> {
    override fun invoke(popUpTo: Z_2) {
        // The only pop-up object here setting true; only NavigateToSearchWithPopUp uses it.
        popUpTo.a = true
    }
}
