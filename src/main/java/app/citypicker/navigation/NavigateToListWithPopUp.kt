package app.citypicker.navigation

import v2.P_2

/**
 * List graph paired with PopUpToNotInclusiveB; swapping in A, C or D changes nothing.
 */
internal object NavigateToListWithPopUp : (P_2) -> Unit {
    override fun invoke(builder: P_2) {
        builder.b(
            R.id.list_nav_graph,
            PopUpToNotInclusiveB,
        )
    }
}
