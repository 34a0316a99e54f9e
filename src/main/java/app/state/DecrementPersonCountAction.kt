/*
 * Replaces the view model's state with a copy whose count is one lower, so a count of 3 becomes 2.
 */
package app.state

internal class DecrementPersonCountAction(
    private val viewModel: PersonPickerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.countState.value = viewModel.countState.value.let {
            it.copy(personCount = it.personCount - 1)
        }
    }
}
