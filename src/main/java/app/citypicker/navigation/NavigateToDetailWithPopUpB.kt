/*
 * Pops back to detail_nav_graph as NavigateToDetailWithPopUp does, but configured through
 * PopUpToNotInclusiveD, which also keeps the graph itself.
 */
package app.citypicker.navigation

import androidx.navigation.NavOptionsBuilder
import ir.cyvimex.app.R

internal object NavigateToDetailWithPopUpB : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            R.id.detail_nav_graph,
            PopUpToNotInclusiveD,
        )
    }
}
