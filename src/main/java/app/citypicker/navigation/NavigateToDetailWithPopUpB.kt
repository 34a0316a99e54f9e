package app.citypicker.navigation

import v2.P_2

/**
 * Same detail graph and same pop-up value as NavigateToDetailWithPopUp.
 */
internal object NavigateToDetailWithPopUpB : (P_2) -> Unit {
    override fun invoke(builder: P_2) {
        builder.b(
            R.id.detail_nav_graph,
            PopUpToNotInclusiveD,
        )
    }
}
