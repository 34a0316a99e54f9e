/*
 * Stores a new blanket count by copying the view model's state.
 */
package app.peldadex

class BlanketCountChanged(private val viewModel: BedroomLivingViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.state.value = viewModel.state.value.copy(blanketCount = p1)
    }
}
