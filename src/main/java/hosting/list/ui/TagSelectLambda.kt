package hosting.list.ui

import app.di2.RateAndCommentViewModel

/** Appends a point to the negative points of the view model's state. */
internal class TagSelectLambda(private val viewModel: RateAndCommentViewModel) : (String) -> Unit {
    override fun invoke(point: String) {
        val uiState = viewModel.uiState
        val value = uiState.value
        // The state is replaced with a copy, so observers of uiState see a new value.
        uiState.value = value.copy(negativePoints = value.negativePoints + point)
    }
}
