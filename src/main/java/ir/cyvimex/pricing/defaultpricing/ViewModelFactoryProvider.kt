package ir.cyvimex.pricing.defaultpricing

import javax.inject.Provider

/** The default pricing screen's view model factory, around the provider that builds its view model. */
class ViewModelFactoryProvider(
    private val provider: Provider<*>,
) : Provider<DefaultPricingViewModel.ViewModelFactory> {
    @Suppress("UNCHECKED_CAST")
    override fun get() = DefaultPricingViewModel.ViewModelFactory(provider as Provider<DefaultPricingViewModel>)
}
