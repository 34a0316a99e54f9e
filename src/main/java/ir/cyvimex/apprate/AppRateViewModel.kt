/*
 * Holds the rating dialog's feedback state, computed once at construction from the session store's
 * config. ViewModelFactory adapts an injected Dagger Factory into a ViewModelProvider.Factory.
 */
package ir.cyvimex.apprate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Factory
import app.feedback.FeedbackState
import app.livedata.InitialLiveData
import app.repository2.SessionStore
import javax.inject.Inject

class AppRateViewModel @Inject constructor(
    val repository: SessionStore,
) : ViewModel() {

    val state = MutableLiveData<FeedbackState>()

    init {
        // After init, state always holds a value, and it is FeedbackState(true) exactly when
        // isSubmitLater is set.
        state.value = if (repository.getConfig().isSubmitLater) {
            FeedbackState(true)
        } else FeedbackState(false)
        InitialLiveData<FeedbackState>()
    }

    class ViewModelFactory(
        private val factory: Factory<AppRateViewModel>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.get() as T
    }

}
