package ir.cyvimex.lastsecond.di

import ir.cyvimex.lastsecond.AdjustLastSecondRepository

/** Written (it stands nowhere): the repository as [module] binds it. */
class RepositoryBindingProvider(
    private val module: AdjustLastSecondModule,
    private val repository: dagger.internal.Provider<AdjustLastSecondRepository>,
) : dagger.internal.Provider<AdjustLastSecondRepository> {
    override fun get(): AdjustLastSecondRepository = module.bindRepository(repository.get())
}
