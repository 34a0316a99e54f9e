package stepnavigation

import androidx.navigation.NavController
import registration.StepManager

/**
 * Written (it stands nowhere): opens the step after the current destination of [navController]
 * in [stepManager]'s order; after the last step it goes back out of the registration through
 * [host].
 */
fun navigateToNextStep(navController: NavController, stepManager: StepManager, host: NavController) {
    val next = stepManager.next(navController.currentDestination?.id)
    if (next != null) navController.navigate(next) else host.navigateUp()
}

@JvmName("navigateToNextStepFrom")
fun NavController.navigateToNextStep(manager: StepManager, host: NavController = this) =
    navigateToNextStep(this, manager, host)
