/*
 * Dismisses the showcase controller first, then reports the dismissal to the fragment's view
 * model.
 */
package ir.cyvimex.roommanagement

class OnDismissLambda(private val fragment: RoomManagementFragment, private val controller: ShowcaseManager) : Function0<Unit>{
    override fun invoke() {
        controller.dismiss()
        fragment.viewModel.onShowcaseDismissed()
    }
}
