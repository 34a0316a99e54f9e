/*
 * Resets the shared picker count to one, the default that the submit action turns into no count.
 */
package app.state

internal class ClearPersonCountAction(
    private val viewModel: PersonPickerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.countState.value = viewModel.countState.value.let {
            it.copy(personCount = 1)
        }
    }
}
