package commentdi

import dagger.internal.Provider
import di.ComponentProvider
import repository.RepositoryProvider

/**
 * Written (it stands nowhere): provides the comment screens' repository ([kind] 0) from the reply
 * sheet's module.
 */
class CommentDependencyProvider(val kind: Int, private val module: ComponentProvider) : Provider<Any> {
    override fun get(): Any = RepositoryProvider(module).get()
}
