package livedata

import androidx.lifecycle.MutableLiveData
import app.common.result.LoadState

/** A live value of a load's state (idle, or what was loaded): the reject dialog's chosen reason. */
class LoadStateLiveData<T> : MutableLiveData<LoadState<T>>()
