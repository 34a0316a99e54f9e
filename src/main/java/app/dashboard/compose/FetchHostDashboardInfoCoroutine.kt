/*
 * Loads host dashboard info through the view model's repository and writes the outcome into its
 * uiState. Result.Success becomes Result2.Ok and Result.Failure becomes Result2.Error. The class
 * exposes this as a suspend function of a CoroutineScope.
 */
package app.dashboard.compose

import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun fetchHostDashboardInfoCoroutine(viewModel: DashboardViewModel) {
    // The value from createRoom() is stored as dashboardInfo, and copy keeps every other field,
    // such as roomsSummary.
    when (val result = viewModel.repository.createRoom()) {
        is Result.Success -> viewModel.uiState.value =
            viewModel.uiState.value.copy(dashboardInfo = Result2.Ok(result.value))
        is Result.Failure -> viewModel.uiState.value =
            viewModel.uiState.value.copy(dashboardInfo = Result2.Error(result.error))
    }
}

/** The view model's launch of [fetchHostDashboardInfoCoroutine]; its second argument is not read. */
internal class FetchHostDashboardInfoCoroutine(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, so the fetch runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetchHostDashboardInfoCoroutine(viewModel)
}
