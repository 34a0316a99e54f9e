package commentreply

import commentdi.CommentComponentProvider

/** Written (it stands nowhere): the reply sheet's view model creator over the comment component. */
class ReplyViewModelCreator(val kind: Int, val component: CommentComponentProvider)
