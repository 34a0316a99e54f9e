package listing

import javax.inject.Provider

/**
 * Written (it stands nowhere): what the older host room list's view model factory takes: the
 * host's room repository, the stored app settings, and the first page (0).
 */
class ViewModelDependencies(
    val roomRepository: Provider<Any>,
    val sessionStore: Provider<Any>,
    val firstPage: Int,
)
