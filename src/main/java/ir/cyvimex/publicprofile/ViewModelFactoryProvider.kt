package ir.cyvimex.publicprofile

import app.publicprofile.PublicProfileViewModelProvider
import javax.inject.Provider

/** The public profile's view model factory, around the provider that builds its view model. */
class ViewModelFactoryProvider(
    private val provider: PublicProfileViewModelProvider,
) : Provider<PublicProfileViewModel.ViewModelFactory> {
    override fun get() = PublicProfileViewModel.ViewModelFactory(provider)
}
