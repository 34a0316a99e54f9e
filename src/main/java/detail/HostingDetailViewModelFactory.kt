package detail

import cyvetia.CyveTiaViewModel
import mapper.RejectionReasonMapper
import app.repository2.ListingRepository
import javax.inject.Provider

/**
 * Creates the request detail's view model (CyveTiaViewModel's assisted factory) on the
 * repository that [repositoryFactory] gives. The reject dialog names it CyveTiaFactory.
 */
class HostingDetailViewModelFactory(
    private val repositoryFactory: Provider<ListingRepository>,
) : CyveTiaViewModel.Factory {
    override fun create(bookingId: Long, showRejections: Boolean): CyveTiaViewModel =
        CyveTiaViewModel(repositoryFactory.get(), RejectionReasonMapper(), bookingId, showRejections)
}
