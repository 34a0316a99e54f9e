/*
 * Options block popping up to search_nav_graph; PopUpToInclusiveA sets inclusive true, so that
 * graph is removed as well.
 */
package app.citypicker.navigation

import androidx.navigation.NavOptionsBuilder
import ir.cyvimex.app.R

internal object NavigateToSearchWithPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            R.id.search_nav_graph,
            PopUpToInclusiveA,
        )
    }
}
