package ir.cyvimex.lastsecond.di

import ir.cyvimex.lastsecond.adjust.AdjustLastSecondViewModel

/** Written (it stands nowhere): the screen's view model from [module] with the factory of [factory]. */
class AdjustLastSecondViewModelProvider(
    private val module: AdjustLastSecondModule,
    private val factory: AdjustLastSecondViewModel.Factory,
) : dagger.internal.Provider<AdjustLastSecondViewModel> {
    override fun get(): AdjustLastSecondViewModel = module.provideViewModel(factory)
}
