package app.dashboard.compose

import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.dashboard.DashboardViewModel

/**
 * Stores createRoom's result in dashboardInfo as Ok or Error and leaves roomsSummary untouched.
 */
internal suspend fun fetchHostDashboardInfoCoroutine(viewModel: DashboardViewModel) {
    when (val result = viewModel.repository.createRoom()) {
        is Result.Success -> viewModel.uiState.value =
            viewModel.uiState.value.copy(dashboardInfo = Result2.Ok(result.data))
        is Result.Failure -> viewModel.uiState.value =
            viewModel.uiState.value.copy(dashboardInfo = Result2.Error(result.error))
    }
}
