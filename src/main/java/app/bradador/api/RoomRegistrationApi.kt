/*
 * Declares the Retrofit HTTP interface for registering a room, with every call a suspend function
 * whose reply is wrapped in app.common.result.Result. Location choices are loaded as a chain:
 * countries first, then states by a country id, then cities by a state id. Eight methods post to
 * the same SaveRoom path, and only the body type tells them apart, though their declared replies
 * differ (Unit, Response or RoomDetailDto). Media, area, facility and lookup calls use their own
 * paths. Retrofit builds the implementation from these annotations, and all paths are relative to
 * the client's base URL.
 */
package app.bradador.api

import app.common.result.Result
import ir.cyvimex.new_room_registration.data.model.attribute.RoomAttributeItemDto
import ir.cyvimex.new_room_registration.data.model.bathroom.request.SaveBathroomAttributesDtoBody
import ir.cyvimex.new_room_registration.data.model.bedroom_and_livingroom_info.request.SaveHallAndBedroomDtoBody
import ir.cyvimex.new_room_registration.data.model.building_info.SaveBuildingInfoBodyDto
import ir.cyvimex.new_room_registration.data.model.cancellation_rule.EvroLorDto
import ir.cyvimex.new_room_registration.data.model.city_facility.DraleRoDto
import ir.cyvimex.new_room_registration.data.model.city_facility.request.CreateNewFacilityBodyDto
import ir.cyvimex.new_room_registration.data.model.geo_info.SaveRoomGeoInfoBodyDto
import ir.cyvimex.new_room_registration.data.model.location.CityDto
import ir.cyvimex.new_room_registration.data.model.location.CountryDto
import ir.cyvimex.new_room_registration.data.model.location.ProvinceDto
import ir.cyvimex.new_room_registration.data.model.location.SaveLocationInformationDto.Request
import ir.cyvimex.new_room_registration.data.model.location.SaveLocationInformationDto.Response
import ir.cyvimex.new_room_registration.data.model.pelnolia.SavePoolAndParkingAttributesDtoBody
import ir.cyvimex.new_room_registration.data.model.room_detail.RoomAreasDto
import ir.cyvimex.new_room_registration.data.model.room_detail.RoomDetailDto
import ir.cyvimex.new_room_registration.data.model.room_media.RoomMediaBodyDto
import ir.cyvimex.new_room_registration.data.model.room_media.RoomMediaDto
import ir.cyvimex.new_room_registration.data.model.room_media.RoomMediaOrderBodyDto
import ir.cyvimex.new_room_registration.data.model.room_media.ShowRoomTutorialDto
import ir.cyvimex.new_room_registration.data.model.room_type.RoomTypesDto
import ir.cyvimex.new_room_registration.data.model.room_type.SaveRoomTypeBodyDto
import ir.cyvimex.new_room_registration.data.model.save_room_attributes.SaveCynoVoBodyDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface RoomRegistrationApi{
    @GET("api/v1/Country/GetAllCountriesAsync")
    suspend fun getAllCountries(): Result<List<CountryDto>>

    @GET("api/v1/RoomRegistration/GetRoomRejectionReasons")
    suspend fun getRoomRejectionReasons(
        @Query("roomId") roomId: Long
    ): Result<List<String>>

    /**
     * The countryId comes from a CountryDto returned by getAllCountries, and the state ids
     * returned here feed getCitiesByStateId.
     */
    @GET("api/v1/State/GetByCountryIdAsync")
    suspend fun getStatesByCountryId(
        @Query("countryId") countryId: Long
    ): Result<List<ProvinceDto>>

    /**
     * The stateId is a ProvinceDto id from getStatesByCountryId, which is the last step of the
     * location chain.
     */
    @GET("api/v1/City/GetByStateIdAsync")
    suspend fun getCitiesByStateId(
        @Query("stateId") stateId: Long
    ): Result<List<CityDto>>

    /**
     * This is the first of the methods sharing the SaveRoom path: each sends a different body
     * class to the same URL.
     */
    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun saveLocationInformation(
        @Body body: Request
    ): Result<Response>

    @GET("api/v1/HostRoomDetail/CheckHostIsNew")
    suspend fun checkHostIsNew(): Result<ShowRoomTutorialDto>

    /**
     * Returns a bare Double for one room rather than a DTO.
     */
    @GET("api/v2/RoomPrice/GetHostSharePercent")
    suspend fun getHostSharePercent(
        @Query("roomId") roomId: Long
    ): Result<Double>

    @POST("api/v2/RoomRegistration/SaveRoomArea")
    suspend fun saveRoomArea(
        @Body body: RoomAreasDto
    ): Result<Unit>

    /**
     * The area to remove is named only by a query parameter, and no request body is sent.
     */
    @DELETE("api/v2/RoomRegistration/DeleteRoomArea")
    suspend fun deleteRoomArea(
        @Query("roomAreaId") roomAreaId: Long
    ): Result<Unit>

    @GET("api/v2/Attribute/GetAllAttributesAsync")
    suspend fun getAllAttributes(): Result<List<RoomAttributeItemDto>>

    /**
     * The same SaveRoom path is used here, but the reply is declared as Unit, so callers get no
     * room data back from this save.
     */
    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun saveRoomAttributes(
        @Body saveRoomAttributes: SaveCynoVoBodyDto
    ): Result<Unit>

    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun savePoolAndParkingAttributes(
        @Body saveRoomAttributes: SavePoolAndParkingAttributesDtoBody
    ): Result<Unit>

    /**
     * Unlike the attribute saves, this SaveRoom call declares a RoomDetailDto reply, so callers
     * can refresh the room from it.
     */
    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun saveHallAndBedroom(
        @Body body: SaveHallAndBedroomDtoBody
    ): Result<RoomDetailDto>

    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun saveBathroomAttributes(
        @Body saveRoomAttributes: SaveBathroomAttributesDtoBody
    ): Result<Unit>

    /**
     * Facilities are requested per room id, not per city, even though the type is named after city
     * facilities.
     */
    @GET("api/v1/CityFacility/GetAllCityFacilitiesAsync")
    suspend fun getCityFacilities(
        @Query("roomId") roomId:Long
    ): Result<List<DraleRoDto>>

    /**
     * Shares RoomMediaBodyDto with deleteMedia. Only this call returns the resulting RoomMediaDto.
     */
    @POST("api/v3/RoomMedia/SetRoomImage")
    suspend fun setRoomImage(
        @Body body: RoomMediaBodyDto
    ): Result<RoomMediaDto>

    @POST("api/v1/CityFacility/AddUserCustomCityFacilityAsync")
    suspend fun addUserCustomCityFacility(
        @Body body: CreateNewFacilityBodyDto
    ): Result<DraleRoDto>

    /**
     * The new order of a room's media is sent in one body rather than one call per item.
     */
    @POST("api/v3/RoomMedia/UpdateMediaOrders")
    suspend fun updateMediaOrders(
        @Body body: RoomMediaOrderBodyDto
    ): Result<Unit>

    /**
     * Deletion is sent as a POST with a body, not with the DELETE method that deleteRoomArea uses.
     */
    @POST("api/v3/RoomMedia/DeleteMedia")
    suspend fun deleteMedia(
        @Body body: RoomMediaBodyDto
    ): Result<Unit>


    /**
     * The path starts with "odata/" instead of an "api/vN" prefix, so it resolves to a different
     * route under the same base URL.
     */
    @GET("odata/ExampleApp/RoomTypes/GetAllBradaDorType")
    suspend fun getRoomTypes():Result<RoomTypesDto>

    /**
     * Posts the room type step to SaveRoom and gets back the updated RoomDetailDto.
     */
    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun saveRoomType(@Body body:SaveRoomTypeBodyDto): Result<RoomDetailDto>

    /**
     * Uses the v3 Rooms route, while every save here posts to v2 SaveRoom.
     */
    @GET("api/v3/Rooms/GetRoomDetailByIdAsync")
    suspend fun getRoomDetailById(@Query("roomId") roomId:Long): Result<RoomDetailDto>

    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun saveRoomGeoInfo(@Body body: SaveRoomGeoInfoBodyDto):Result<RoomDetailDto>

    @GET("api/v2/Rooms/GetRoomCancelTypes")
    suspend fun getRoomCancelTypes():Result<List<EvroLorDto>>

    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun saveBuildingInfo(@Body body:SaveBuildingInfoBodyDto):Result<RoomDetailDto>

    /**
     * Posts a whole RoomDetailDto and receives the same type back, so a loaded detail can be
     * edited and resubmitted as it is.
     */
    @POST("api/v2/RoomRegistration/SaveRoom")
    suspend fun saveRoomDetail(@Body body: RoomDetailDto):Result<RoomDetailDto>
}
