package roomdetail.network

import app.common.result.Result
import ir.cyvimex.room_detail_v2.data.model.room_attributes.CynoVoDto
import ir.cyvimex.room_detail_v2.data.model.room_detail.RoomDetailDto
import retrofit2.http.GET
import retrofit2.http.Query

interface RoomPdpService {
    /**
     * Both calls suspend, and their results come back wrapped in Result rather than thrown. A null
     * query value is left out of the request.
     */
    @GET("api/v3/Rooms/GetRoomPdp")
    suspend fun getRoomPdp(
        @Query("roomId") roomId: Long,
        @Query("checkInDate") checkInDate: String?,
        @Query("checkOutDate") checkOutDate: String?,
        @Query("utmSource") utmSource: String?,
    ): Result<RoomDetailDto>

    /**
     * Takes only the room id, with no stay dates, and returns a list of attributes.
     */
    @GET("api/v3/Rooms/GetRoomPdpAttributes")
    suspend fun getRoomPdpAttributes(
        @Query("roomId") roomId: Long
    ): Result<List<CynoVoDto>>
}
