/*
 * Builds a callback calling navigateUp on the captured controller, used by verifyCodeScreen.
 */
package app.auth.navigation

import androidx.navigation.NavHostController

internal fun navigateUpFromPhone(
    navController: NavHostController,
): () -> Unit = { navController.navigateUp() }
