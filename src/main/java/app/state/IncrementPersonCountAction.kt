/*
 * Replaces the view model's state with a copy whose count is one higher, so a count of 1 becomes
 * 2.
 */
package app.state

internal class IncrementPersonCountAction(
    private val viewModel: PersonPickerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.countState.value = viewModel.countState.value.let {
            it.copy(personCount = it.personCount + 1)
        }
    }
}
