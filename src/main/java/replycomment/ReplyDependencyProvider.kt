package replycomment

import dagger.internal.Provider
import di.ComponentProvider
import ir.cyvimex.comment.reply.ReplyCommentViewModel

/** Written (it stands nowhere): provides the reply sheet's view model ([kind] 0) from the module. */
class ReplyDependencyProvider(val kind: Int, private val module: ComponentProvider) : Provider<ReplyCommentViewModel> {
    override fun get(): ReplyCommentViewModel = ReplyCommentViewModel()
}
