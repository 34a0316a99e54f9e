package app.publicprofile

import app.repository2.ListingRepository2
import dagger.internal.Provider
import ir.cyvimex.publicprofile.PublicProfileViewModel

/** Builds the public profile's view model for the host id and the rooms repository that its providers give. */
class PublicProfileViewModelProvider(
    private val hostIdProvider: Provider<*>,
    private val roomRepositoryProvider: Provider<*>,
) : Provider<PublicProfileViewModel> {
    override fun get() = PublicProfileViewModel(
        hostIdProvider.get() as Long,
        roomRepositoryProvider.get() as ListingRepository2,
    )
}
