package ir.cyvimex.comment.addcomment

import commentdi.CommentDependencyProvider

/** Written (it stands nowhere): the comment screens' factory over the repository's provider. */
class AddCommentFactoryProvider(val repositoryProvider: CommentDependencyProvider)
