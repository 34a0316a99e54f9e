package app.livedata

import androidx.lifecycle.MutableLiveData
import app.common.result.Event

/**
 * Because of the out projection, an Event of any subtype of T can be posted.
 */
class ResultLiveData<T> : MutableLiveData<Event<out T>>()
