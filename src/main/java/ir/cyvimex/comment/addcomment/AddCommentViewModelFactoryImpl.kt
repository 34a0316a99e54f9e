package ir.cyvimex.comment.addcomment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import commentform.AddCommentViewModelCreator

/** Written (it stands nowhere): the comment form's view model factory over its creator. */
class AddCommentViewModelFactoryImpl(private val creator: AddCommentViewModelCreator) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator.create() as T
}
