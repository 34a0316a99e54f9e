package app.livedata

import androidx.lifecycle.MutableLiveData
import app.common.result.Result2

/**
 * Because of the out projection, a Result2 of any subtype of T can be posted.
 */
class ResultLiveData<T> : MutableLiveData<Result2<out T>>()
