/*
 * Keeps the cropper flow's state across configuration changes: a `UiState` that starts at `Idle`,
 * plus loading and error events wrapped in `ConsumableEvent`. The fragment pushes states through
 * `updateUiState`. `startNormalizing` runs `ImageHelper.normalizeImage` on the IO dispatcher, then
 * either moves to `Normalized` or posts an error while the state stays at `Picked`. The factory
 * returns whatever instance its provider supplies.
 */
package imagecropper

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.toMessage
import app.common.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCropperViewModel(internal val fileHelper: ImageHelper) : ViewModel() {

    /**
     * The usual path is `Idle`, `Picked`, `Normalized`, `Cropped`; a cancelled pick leads to
     * `Dismissed`.
     */
    sealed class UiState {
        class Picked(val uri: Uri) : UiState()
        class Normalized(val normalizedUri: Uri) : UiState()
        class Cropped(val uri: Uri) : UiState()
        object Idle : UiState()

        object Dismissed : UiState()
    }

    private val _uiState = MutableLiveData<UiState>(UiState.Idle)
    val uiStateView: LiveData<UiState> get() = _uiState

    /**
     * Internal and mutable so the fragment can post crop-progress events into it directly.
     */
    internal val loadingEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    internal val loadingEventView: LiveData<ConsumableEvent<Boolean>> get() = loadingEvent

    internal val errorEvent = MutableLiveData<ConsumableEvent<String>>()
    internal val errorEventView: LiveData<ConsumableEvent<String>> get() = errorEvent

    /**
     * Uses `setValue`, so it must be called on the main thread.
     */
    internal fun updateUiState(state: UiState) {
        _uiState.value = state
    }

    /**
     * Loading is set to true before the coroutine starts and back to false in both outcomes. On
     * failure the state stays at `Picked`.
     */
    fun startNormalizing(pickedUri: Uri) {
        loadingEvent.value = ConsumableEvent(true)
        viewModelScope.launch {
            // Only the normalization runs on IO; the result is handled back on `viewModelScope`'s
            // main dispatcher, where assigning `.value` is allowed.
            val result = withContext(Dispatchers.IO) {
                fileHelper.normalizeImage(100, pickedUri)
            }
            when (result) {
                is Result.Success -> {
                    loadingEvent.value = ConsumableEvent(false)
                    _uiState.value = UiState.Normalized(result.value)
                }
                is Result.Failure -> {
                    loadingEvent.value = ConsumableEvent(false)
                    errorEvent.value = ConsumableEvent(result.error.toMessage())
                }
            }
        }
    }

    /**
     * A null message becomes an empty string, and it is still emitted as an event.
     */
    fun emitError(error: Throwable) {
        errorEvent.value = ConsumableEvent(error.message.orEmpty())
    }

    /**
     * Keys of the fragment's argument bundle.
     */
    companion object {
        const val ARG_CONFIG = "ARG_CONFIG"
        const val ARG_COMPRESS_QUALITY = "ARG_COMPRESS_QUALITY"
        const val ARG_LAST_URI = "ARG_LAST_URI"
        const val ARG_PAYLOAD = "ARG_PAYLOAD"
    }


    /*Classes*/
    /*-----------------------------------------------------------------------------------------*/

    class ViewModelFactory(private val provider: ImageCropperViewModelProvider) : ViewModelProvider.Factory {
        /**
         * `create` ignores `modelClass` and returns the provider's instance whatever type is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provider.get() as T
        }
    }
}
