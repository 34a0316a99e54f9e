package roomdetail

import app.model.RoomEntity2
import entity.Comment
import entity.RoomDetail
import resource.PagedData
import resource.Resource

/**
 * Written (it stands nowhere): what the older room detail's list shows: the room, its comments,
 * the similar rooms (each with the guest count that its prices are for) and the link to all of them.
 */
data class AmenitiesState(
    val room: Resource<RoomDetail> = Resource.Idle,
    val comments: Resource<List<Comment>> = Resource.Idle,
    val similarRooms: PagedData<Pair<RoomEntity2, Int>> = PagedData.Loading(emptyList()),
    val similarRoomsLink: String? = null,
)

/** Written (it stands nowhere): the older room detail's comment mapper; its list reads none of it. */
class CommentMapper
