package viewmodels

import Ga.NewRoomRegistrationRepositoryImpl
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import cancellation.CancellationRules
import core.Resource
import evrolor.getCancellationRules
import kotlinx.coroutines.launch

/**
 * Written (it stands nowhere): the registration's cancellation method dialog. It loads the rules
 * that a host may pick (the registration's `GetRoomCancelTypes`, as the running registration's
 * cancellation step reads them) and keeps the one that is picked.
 */
class CancellationMethodViewModel(private val repository: NewRoomRegistrationRepositoryImpl) : ViewModel() {
    private val mutableState = MutableLiveData<Resource<List<CancellationRules.CancelRule>>>()
    val state: LiveData<Resource<List<CancellationRules.CancelRule>>> = mutableState

    /** The type of the rule that is picked, or null. */
    var selectedType: String? = null
        private set

    init {
        load()
    }

    fun load() {
        mutableState.value = Resource.Loading()
        viewModelScope.launch {
            mutableState.value = when (val result = repository.getCancellationRules()) {
                is Result.Success -> Resource.Success(result.value.cancellationRules)
                is Result.Failure -> Resource.Failure(result.error)
            }
        }
    }

    /** Picks [rule]; the list is drawn again with it marked. */
    fun select(rule: CancellationRules.CancelRule) {
        selectedType = rule.type
        mutableState.value = mutableState.value
    }
}
