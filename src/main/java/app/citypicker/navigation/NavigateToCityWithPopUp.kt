/*
 * Options block that pops the back stack up to block_list_nav_graph, keeping that graph because
 * PopUpToNotInclusiveA sets inclusive false.
 */
package app.citypicker.navigation

import androidx.navigation.NavOptionsBuilder
import ir.cyvimex.app.R

object NavigateToCityWithPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            R.id.block_list_nav_graph,
            PopUpToNotInclusiveA,
        )
    }
}
