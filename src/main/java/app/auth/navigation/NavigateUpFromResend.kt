/*
 * Builds a callback that calls navigateUp on the captured controller.
 */
package app.auth.navigation

import androidx.navigation.NavHostController

internal fun navigateUpFromResend(
    navController: NavHostController,
): () -> Unit = { navController.navigateUp() }
