/*
 * Options block popping back to list_nav_graph; PopUpToNotInclusiveB sets inclusive false, so
 * list_nav_graph itself stays on the stack.
 */
package app.citypicker.navigation

import androidx.navigation.NavOptionsBuilder
import ir.cyvimex.app.R

internal object NavigateToListWithPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            R.id.list_nav_graph,
            PopUpToNotInclusiveB,
        )
    }
}
