package ir.cyvimex.lastsecond.adjust

import app.di3.AppComponent
import ir.cyvimex.lastsecond.AdjustLastSecondRepository

/** Written (it stands nowhere): the screen's view model factory, each view model on the bound repository. */
class ViewModelFactoryProvider(
    @Suppress("unused") private val client: dagger.internal.Provider<AppComponent>,
    private val repository: dagger.internal.Provider<AdjustLastSecondRepository>,
) : AdjustLastSecondViewModel.Factory {
    override fun create(): AdjustLastSecondViewModel = AdjustLastSecondViewModel(repository.get())
}
