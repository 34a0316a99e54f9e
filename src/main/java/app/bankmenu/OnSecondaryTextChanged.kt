/*
 * Follows the same pattern as the primary handler but writes to the iban field. clearError runs on
 * every keystroke, before the state is replaced.
 */
package app.bankmenu

internal class OnSecondaryTextChanged(
    private val fragment: HostProfileCompletionFragment
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        val viewModel = fragment.viewModel
        viewModel.clearError()
        val value = viewModel.uiState.value
        viewModel.uiState.value =
            value.copy(
                userInfo = value.userInfo.copy(
                    iban = text
                )
            )
    }
}
