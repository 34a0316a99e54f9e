package ir.cyvimex.comment.list

import repository.RepositoryProvider

/** Written (it stands nowhere): the comment list's use case factory over the repository's provider. */
class GetCommentsUseCaseFactory(val repositoryProvider: RepositoryProvider)
