/*
 * Navigates to the result screen with the current search arguments copied through a builder, with
 * check-in and check-out both set to null.
 */
package app.searchflow.ui

import androidx.navigation.NavController
import ir.cyvimex.search.searchflow.SearchFlowArgs

class ClearDatesAndNavigate(
    private val args: SearchFlowArgs,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            ResultScreenEntryPoint.createRoute(
                args.newBuilder().apply {
                    checkIn = null
                    checkOut = null
                }.build()
            )
        )
    }

}
