/*
 * Holds Result2.Empty from construction, so observers see a value before any post.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData
import app.common.result.Result2

class InitialLiveData<T> : MutableLiveData<Result2<out T>>() {
    init {
        value = Result2.Empty
    }
}
