package app.repository

import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.model.PassengerEntity
import app.repository2.BookingRepository

/**
 * The user's saved passengers, from passengerSource.
 */
class BookingRepositoryAdapter(private val passengerSource: HostRoomRepository) : BookingRepository.Passenger {
    override suspend fun listHistory(): Result<List<PassengerEntity>> = passengerSource.getUserGuests()
}
