package app.usecase

import app.remote.RemoteService

/**
 * Gets the calendar months (with public holidays) that the search date picker shows from the search service.
 */
class GetCalendarDataUseCase(val remoteService: RemoteService)
