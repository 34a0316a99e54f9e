/*
 * Public profile of a user, with location, host metrics, a list of rooms and top comments.
 * commentsCount and hostRoomsCount are separate totals, and nothing here ties them to the list
 * sizes.
 */
package app.model

import java.util.Date

data class PublicProfileInfoEntity(
    val firstName: String,
    val lastName: String,
    val registeredDate: Date?,
    val stateFaName: String,
    val cityFaName: String,
    val hostResponseTime: Int,
    val hostResponsesPercentage: Int,
    val profileImageId: String,
    val hostStatus: HostStatus?,
    val description: String,
    val hostRooms: List<RoomEntity2>,
    val topComments: List<CommentEntity>,
    val commentsCount: Int,
    val hostRoomsCount: Int,
) {
    /**
     * The hostStatus field is nullable, so null is a third case beside these two singleton
     * objects, which compare reliably with ==.
     */
    sealed class HostStatus {
        object ActiveHost : HostStatus()
        object InactiveHost : HostStatus()
    }
}
