package app.citypicker.navigation

import v2.P_2

/**
 * Search graph is paired with PopUpToInclusiveA, unlike the other graph targets.
 */
internal object NavigateToSearchWithPopUp : (P_2) -> Unit {
    override fun invoke(builder: P_2) {
        builder.b(
            R.id.search_nav_graph,
            PopUpToInclusiveA,
        )
    }
}
