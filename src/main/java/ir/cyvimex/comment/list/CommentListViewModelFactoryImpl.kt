package ir.cyvimex.comment.list

import commentlist.CommentListViewModelCreator

/** Written (it stands nowhere): the comment list's view model factory over its creator. */
class CommentListViewModelFactoryImpl(val creator: CommentListViewModelCreator)
