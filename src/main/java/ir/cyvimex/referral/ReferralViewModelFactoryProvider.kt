package ir.cyvimex.referral

import app.ui.listeners.ReferralProviderFactory
import dagger.internal.Factory

/** Gives the referral screens' view model factory over the provider that builds [ReferralViewModel]. */
class ReferralViewModelFactoryProvider(
    private val provider: ReferralProviderFactory,
) : Factory<ReferralViewModel.ViewModelFactory> {
    override fun get() = ReferralViewModel.ViewModelFactory(provider)
}
