/*
 * Adapts a two-Int callback so that each call forwards the chosen person count and extra person
 * count together to the view model as a single PersonCount action.
 */
package prirodor

internal class IntPairEventEmitter(
    private val viewModel: BookingPreviewViewModel
) : Function2<Int, Int, Unit> {
    override fun invoke(selectedPersonCount: Int, selectedExtraPersonCount: Int) {
        viewModel.onEvent(
            BookingPreviewAction.PersonCount(
                selectedPersonCount = selectedPersonCount,
                selectedExtraPersonCount = selectedExtraPersonCount
            )
        )
    }
}
