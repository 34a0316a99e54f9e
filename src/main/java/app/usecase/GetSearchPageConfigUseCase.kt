package app.usecase

import app.remote.RemoteService

/**
 * Gets the title and around-locations setting of a search result page from the search service.
 */
class GetSearchPageConfigUseCase(val remoteService: RemoteService)
