package ir.cyvimex.comment.reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.ConsumableEvent
import resource.Resource

/**
 * Written (it stands nowhere): the reply sheet's view model; [replyResult] carries a sent reply's
 * result to the sheet, once.
 */
class ReplyCommentViewModel : ViewModel() {
    val replyResult: LiveData<ConsumableEvent<Resource<Unit>>?> = MutableLiveData(null)
}

/** Written (it stands nowhere): the reply sheet's view model factory over the view model's provider. */
class ReplyCommentViewModelFactoryProvider(private val viewModelProvider: dagger.internal.Provider<ReplyCommentViewModel>) :
    androidx.lifecycle.ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
}
