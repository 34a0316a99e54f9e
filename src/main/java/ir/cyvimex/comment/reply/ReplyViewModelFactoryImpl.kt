package ir.cyvimex.comment.reply

import commentreply.ReplyViewModelCreator

/** Written (it stands nowhere): the reply sheet's view model factory over its creator. */
class ReplyViewModelFactoryImpl(val creator: ReplyViewModelCreator)
