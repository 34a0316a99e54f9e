/*
 * Stores new blanket text by copying the view model's state.
 */
package app.peldadex

class BlanketDescriptionChanged(private val viewModel: BedroomLivingViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.state.value = viewModel.state.value.copy(blanketDescription = p1)
    }
}
