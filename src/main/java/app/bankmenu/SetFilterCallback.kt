/*
 * Function object that clears the error, then stores each received string as userInfo's lastName
 * in a fresh copy of uiState.
 */
package app.bankmenu

class SetFilterCallback(private val viewModel: HostProfileCompletionFragment) :
    (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.viewModel.clearError()
        viewModel.viewModel.uiState.value = viewModel.viewModel.uiState.value.copy(
            userInfo = viewModel.viewModel.uiState.value.userInfo.copy(
                lastName = text
            )
        )
    }
}
