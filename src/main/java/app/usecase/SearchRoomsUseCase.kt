package app.usecase

import app.remote.RemoteService

/**
 * Gets the rooms that match a search, a page at a time from the search service.
 */
class SearchRoomsUseCase(val remoteService: RemoteService)
