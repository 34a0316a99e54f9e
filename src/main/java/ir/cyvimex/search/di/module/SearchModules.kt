package ir.cyvimex.search.di.module

import androidx.fragment.app.Fragment
import ir.cyvimex.search.viewmodel.SearchRepository
import ir.cyvimex.search.viewmodel.SearchUseCase
import javax.inject.Provider

/** Written (it stands nowhere): the screen whose life the older search's graph shares. */
class SearchLifecycleModule(val fragment: Fragment)

/** Written (it stands nowhere): the search's repository, once per screen. */
class ProvideRepositoryFactory(
    @Suppress("UNUSED_PARAMETER") module: SearchLifecycleModule,
    private val repository: Provider<SearchRepository>,
) : Provider<SearchRepository> {
    private val instance by lazy { repository.get() }
    override fun get(): SearchRepository = instance
}

/** Written (it stands nowhere): the search's use case on its repository. */
class ProvideUseCaseFactory(
    @Suppress("UNUSED_PARAMETER") module: SearchLifecycleModule,
    private val repository: Provider<SearchRepository>,
) : Provider<SearchUseCase> {
    override fun get(): SearchUseCase = SearchUseCase(repository.get())
}
