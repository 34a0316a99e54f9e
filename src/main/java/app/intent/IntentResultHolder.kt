package app.intent

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.ConsumableEvent

/**
 * The intents that MainActivity received (launch, notification, deep link), each to be consumed
 * once by the screen that handles it.
 */
object IntentResultHolder {
    val intentResults = MutableLiveData<ConsumableEvent<Intent>>()

    /** The same events, read-only, for the screens that observe them. */
    val intentResultsAlias: LiveData<ConsumableEvent<Intent>> get() = intentResults
}
