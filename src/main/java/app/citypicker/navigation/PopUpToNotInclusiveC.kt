package app.citypicker.navigation

import v2.Z_2

internal object PopUpToNotInclusiveC : Function1<Z_2, Unit> {
    override fun invoke(popUpTo: Z_2) {
        // Same value as the other PopUpToNotInclusive objects; used by NavigateToDetailWithPopUp.
        popUpTo.a = false
    }
}
