package chatdata

import app.hosting.remote.HostRoomRepository

/**
 * The conversation screen's repository: the messages of one booking's chat come through it, the
 * chat's info and the sending of a message straight from [api].
 */
class ChatRepository(val api: HostRoomRepository) {
    suspend fun getMessages(bookingId: Long) = api.getMessages(bookingId)
}
