/*
 * Shows the splash for a minimum time while checking for an update, then turns the outcome into
 * one UI event on the splash view model. The update check and the timed wait start together in the
 * caller's scope, and the result is read only after the wait ends. On success the settings are
 * saved and the result is either a settings event or a navigation event; on failure it is an error
 * event. Every branch also clears the loading flag.
 */
package ir.cyvimex.splash

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.util.date.DateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class FetchDataCoroutine(
    private val owner: SplashViewModel,
) {

    suspend fun invoke(scope: CoroutineScope) {
        val updateJob =
            scope.async { owner.remoteSource.checkUpdate() }

        // The splash stays visible at least this long while the update check runs.
        val delay = if (DateHelper.isInFixedRange(DateHelper.today().second)) 1500 else 1000
        val delayJob = scope.async { delay(delay.toLong()) }

        // Waiting here first means the splash lasts at least the delay even if the check returns
        // sooner; overall it takes the longer of the two.
        delayJob.join()

        when (val result = updateJob.await()) {
            is Result.Success -> {
                val oldValue = owner.uiStateFlow.value
                // Settings are saved before the branch below, so they are stored whether or not
                // navigation follows.
                val newSettings = result.value.also { owner.preferencesRepository.save(it) }
                // Either flag alone is enough to send the settings event instead of a destination.
                owner.uiStateFlow.value = if (newSettings.isMaintenance or newSettings.isUpdateRequired) {
                    oldValue.copy(
                        isLoading = false,
                        settingsEvent = ConsumableEvent(newSettings)
                    )
                } else {
                    oldValue.copy(
                        isLoading = false,
                        destinationEvent = ConsumableEvent(owner.resolveDestination())
                    )
                }
            }

            is Result.Failure -> {
                owner.uiStateFlow.value = owner.uiStateFlow.value.copy(
                    isLoading = false,
                    errorEvent = ConsumableEvent(result.error)
                )
            }
        }
    }
}
