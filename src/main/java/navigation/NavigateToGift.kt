/*
 * Navigates the given controller to the "gift" route whenever it is invoked.
 */
package navigation

import androidx.navigation.NavHostController

internal class NavigateToGift(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("gift")
    }
}
