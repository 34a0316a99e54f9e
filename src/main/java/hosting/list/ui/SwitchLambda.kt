package hosting.list.ui

import app.di2.RateAndCommentViewModel

/** Appends a point to the positive points of the view model's state. */
internal class SwitchLambda(private val viewModel: RateAndCommentViewModel) : (String) -> Unit {
    override fun invoke(point: String) {
        val uiState = viewModel.uiState
        val value = uiState.value
        // The state is replaced with a copy, so observers of uiState see a new value.
        uiState.value = value.copy(positivePoints = value.positivePoints + point)
    }
}
