package app.citypicker.navigation

import v2.P_2

/**
 * Same graph as NavigateToDetailWithPopUpB; only the equivalent pop-up object differs.
 */
internal object NavigateToDetailWithPopUp : (P_2) -> Unit {
    override fun invoke(builder: P_2) {
        builder.b(
            R.id.detail_nav_graph,
            PopUpToNotInclusiveC,
        )
    }
}
