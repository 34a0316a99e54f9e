package app.citypicker.navigation

import v2.P_2

/**
 * Public, unlike its sibling navigation objects; pairs the block list graph with
 * PopUpToNotInclusiveA.
 */
object NavigateToCityWithPopUp : (P_2) -> Unit {
    override fun invoke(builder: P_2) {
        builder.b(
            R.id.block_list_nav_graph,
            PopUpToNotInclusiveA,
        )
    }
}
