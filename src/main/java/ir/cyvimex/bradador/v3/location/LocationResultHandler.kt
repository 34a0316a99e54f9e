/*
 * Handles a successful location save. If the state asks for it, the success message is shown
 * first, and then the registration flow advances to its next step using the fragment's
 * StepManager.
 */
package ir.cyvimex.bradador.v3.location

import androidx.navigation.fragment.findNavController

import toasts.showMessage

import locationstate.LocationState

import model.SaveSuccess

import stepnavigation.navigateToNextStep

internal class LocationResultHandler(
    private val state: LocationState,
    private val fragment: LocationFragment,
) : (SaveSuccess) -> Unit {

    override fun invoke(result: SaveSuccess) {
        if (state.showSuccessMessage) fragment.run {
            showMessage(
                getString(
                    2131888368,
                    getString(2131888196)
                )
            )

        }

        val navController = fragment.findNavController()
        navController.navigateToNextStep(fragment.stepManager, navController)
    }
}
