/*
 * Handles a successful local access save. It moves the registration flow to its next step through
 * the fragment's StepManager. Then, if the saved state asks for it, it shows a success message
 * built from string resources.
 */
package ir.cyvimex.bradador.v3.localaccess

import androidx.navigation.fragment.findNavController

import toasts.showMessage

import localaccessstate.LocalAccessState

import model.SaveSuccess

import stepnavigation.navigateToNextStep

internal class LocalAccessResultHandler(
    private val fragment: LocalAccessFragment,
    val state: LocalAccessState,
) : (SaveSuccess) -> Unit {

    override fun invoke(result: SaveSuccess): Unit = with(fragment) {

        val navController = findNavController()
        navController.navigateToNextStep(stepManager, navController)

        if (state.showSuccessMessage) {
            showMessage(getString(2131888368, getString(2131888193)))
        }
    }
}
