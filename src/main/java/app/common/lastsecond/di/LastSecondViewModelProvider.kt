package app.common.lastsecond.di

import app.common.lastsecond.LastSecondViewModel

/** Written (it stands nowhere): the list's view model from [module] with the factory of [factory]. */
class LastSecondViewModelProvider(
    private val module: LastSecondModule,
    private val factory: dagger.internal.Provider<LastSecondViewModel.Factory>,
) : dagger.internal.Provider<LastSecondViewModel> {
    override fun get(): LastSecondViewModel = module.provideViewModel(factory.get())
}
