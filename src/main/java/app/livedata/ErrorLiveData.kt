package app.livedata

import androidx.lifecycle.MutableLiveData
import app.common.result.PagedState

/**
 * Starts with an empty InitialState that keys its items by [idResolver].
 */
class ErrorLiveData<T>(idResolver: (T) -> Long) : MutableLiveData<PagedState<T>>() {
    init {
        value = PagedState.InitialState(idResolver)
    }
}
