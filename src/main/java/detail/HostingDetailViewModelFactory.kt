package detail

import cyvetia.HostingDetailViewModel
import mapper.RejectionReasonMapper
import app.repository2.ListingRepository
import javax.inject.Provider

/**
 * Creates the request detail's view model (HostingDetailViewModel's assisted factory) on the
 * repository that [repositoryFactory] gives.
 */
class HostingDetailViewModelFactory(
    private val repositoryFactory: Provider<ListingRepository>,
) : HostingDetailViewModel.Factory {
    override fun create(bookingId: Long, showRejections: Boolean): HostingDetailViewModel =
        HostingDetailViewModel(repositoryFactory.get(), RejectionReasonMapper(), bookingId, showRejections)
}
