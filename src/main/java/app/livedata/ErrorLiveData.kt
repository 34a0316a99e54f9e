package app.livedata

import androidx.lifecycle.MutableLiveData
import app.common.result.PagedState
import ig.r_2

/**
 * Starts with InitialState(error), so the first observed value carries that error.
 */
class ErrorLiveData<T>(error: r_2) : MutableLiveData<PagedState<T>>() {
    init {
        value = PagedState.InitialState(error)
    }
}
