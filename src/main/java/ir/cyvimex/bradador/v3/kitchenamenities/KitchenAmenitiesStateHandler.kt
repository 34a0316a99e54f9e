/*
 * Runs when a done event is consumed. It moves the flow on by calling navigateToNextStep with this
 * fragment's NavController and its step manager. Then, only if the captured state has showMessage
 * set, it shows a formatted string resource as a toast.
 */
package ir.cyvimex.bradador.v3.kitchenamenities

import androidx.navigation.fragment.findNavController
import events.Done
import kitchenvm.KitchenAmenitiesState
import stepnavigation.navigateToNextStep
import toasts.toastMessage

internal class KitchenAmenitiesStateHandler(
    private val fragment: KitchenAmenitiesFragment,
    private val state: KitchenAmenitiesState,
) : (Done) -> Unit {
    override fun invoke(it: Done) {
        val navController = fragment.findNavController()
        navigateToNextStep(navController, fragment.stepManager, navController)
        // The inner getString result becomes the format argument of the outer string resource.
        if (state.showMessage) toastMessage(
            fragment,
            fragment.getString(2131888368, fragment.getString(2131888169))
        )
    }
}
