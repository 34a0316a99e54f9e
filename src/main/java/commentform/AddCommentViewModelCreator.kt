package commentform

import commentdi.CommentComponentProvider
import ir.cyvimex.comment.addcomment.AddCommentViewModel

/** Written (it stands nowhere): makes the comment form's view model from the comment component. */
class AddCommentViewModelCreator(val kind: Int, private val component: CommentComponentProvider) {
    fun create(): AddCommentViewModel = component.appComponent.let {
        AddCommentViewModel(it.getAnalytics(), it.getEventTracker(), it.getNavigator())
    }
}
