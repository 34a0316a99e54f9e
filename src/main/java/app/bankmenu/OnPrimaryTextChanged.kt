/*
 * Handles text changes by clearing any error and storing the text as emergencyPhoneNumber in a
 * copy of the view model's ui state.
 */
package app.bankmenu

internal class OnPrimaryTextChanged(
    private val fragment: HostProfileCompletionFragment
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        val vm = fragment.viewModel
        vm.clearError()
        val value = vm.uiState.value
        vm.uiState.value =
            value.copy(userInfo = value.userInfo.copy(emergencyPhoneNumber = text))
    }
}
