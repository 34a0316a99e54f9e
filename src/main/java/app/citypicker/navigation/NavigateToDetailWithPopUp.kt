/*
 * Internal options block popping back to detail_nav_graph before navigating, leaving that graph on
 * the stack since PopUpToNotInclusiveC sets inclusive false.
 */
package app.citypicker.navigation

import androidx.navigation.NavOptionsBuilder
import ir.cyvimex.app.R

internal object NavigateToDetailWithPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(
            R.id.detail_nav_graph,
            PopUpToNotInclusiveC,
        )
    }
}
