package app.usecase

import app.remote.RemoteService

/**
 * Gets the provinces and their cities that a search can be narrowed to from the search service.
 */
class GetProvinceFiltersUseCase(val remoteService: RemoteService)
