package app.usecase

import app.repository2.ListingRepository2

/**
 * Gets the quick filters (room types, city districts) that a search result page offers as chips.
 */
class GetQuickFiltersUseCase(val remoteService: ListingRepository2)
