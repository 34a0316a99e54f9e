/*
 * Builds a callback calling navigateUp on the captured controller, used by otpScreen.
 */
package app.auth.navigation

import androidx.navigation.NavHostController

internal fun navigateUpFromVerify(
    navController: NavHostController,
): () -> Unit = { navController.navigateUp() }
