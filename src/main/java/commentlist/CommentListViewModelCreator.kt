package commentlist

import commentdi.CommentComponentProvider

/** Written (it stands nowhere): the comment list's view model creator over the comment component. */
class CommentListViewModelCreator(val component: CommentComponentProvider)
