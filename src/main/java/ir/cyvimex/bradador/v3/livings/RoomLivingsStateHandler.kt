/*
 * Handles a done event from the livings step. It advances to the next step through
 * navigateToNextStep using the fragment's NavController and step manager. Then it shows a
 * formatted toast only when the captured state's showMessage is true.
 */
package ir.cyvimex.bradador.v3.livings

import androidx.navigation.fragment.findNavController
import events.Done
import livingsvm.RoomLivingsState
import stepnavigation.navigateToNextStep
import toasts.toastMessage

internal class RoomLivingsStateHandler(
    private val fragment: RoomLivingsFragment,
    private val state: RoomLivingsState,
) : (Done) -> Unit {
    override fun invoke(it: Done) {
        val navController = fragment.findNavController()
        navigateToNextStep(navController, fragment.stepManager, navController)
        // Toasts one string resource formatted with another string resource as its argument.
        if (state.showMessage) toastMessage(
            fragment,
            fragment.getString(2131888368, fragment.getString(2131888175))
        )
    }
}
