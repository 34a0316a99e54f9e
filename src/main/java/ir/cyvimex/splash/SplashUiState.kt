package ir.cyvimex.splash

import app.common.result.AppError
import app.common.result.ConsumableEvent
import ir.cyvimex.domain.entity.UpdateEntity

/**
 * What the splash screen shows: the progress bar while loading, and the one-off events of an
 * update to offer, an error to report and the destination to open.
 */
data class SplashUiState(
    val isLoading: Boolean,
    val updateDialog: ConsumableEvent<UpdateEntity>?,
    val updateError: ConsumableEvent<AppError>?,
    val destination: ConsumableEvent<SplashDestination>?,
) {
    enum class SplashDestination { Guest, Host, Auth }
}
