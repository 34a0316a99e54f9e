package app.ui5

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The step's next (written from its caller, [ScreenContent]): a construction or renovation year
 * that [AttributeEditorViewModel.isValidYear] refuses marks its field and reports the invalid
 * data; otherwise the step is saved for the room of the state.
 */
internal class PrimaryButtonAction(private val viewModel: AttributeEditorViewModel) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState.value
        val constructionYearError = !viewModel.isValidYear(state.constructionYear)
        val renovationYearError = !viewModel.isValidYear(state.renovationYear)
        viewModel.uiState.value = state.copy(constructionYearError = constructionYearError, renovationYearError = renovationYearError)
        viewModel.viewModelScope.launch {
            if (constructionYearError || renovationYearError) ThrowInvalidDataError(viewModel)()
            else SaveBuildingInformation(state.roomId?.toString().orEmpty(), viewModel)()
        }
    }
}
