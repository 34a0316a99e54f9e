package app.usecase

import app.remote.RemoteService

/**
 * Gets the search filter sections of a search box (price range, switches, counters, radio and check groups) from the search service.
 */
class GetSearchFiltersUseCase(val remoteService: RemoteService)
