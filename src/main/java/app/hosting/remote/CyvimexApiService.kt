/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes to its backend, one suspend
 * method per request, with each outcome typed as the shared Result around the decoded reply.
 * Retrofit resolves every relative path against its configured base URL. Two URL families sit side
 * by side: REST routes under api/v1 to api/v3 with ordinary query names, and OData routes under
 * odata/ that use $skip, $top, $orderby, $filter, $count or $select options, or put keys and
 * function arguments in parentheses inside the path. The interface holds no state and enforces no
 * call order, so ids, paging and filters come from the caller on every call.
 */
package app.hosting.remote

import app.common.result.Result
import app.converter.ParamQualifier
import ir.cyvimex.remote.model.FirebaseToken
import ir.cyvimex.remote.model.Update
import ir.cyvimex.remote.model.authentication.Notification
import ir.cyvimex.remote.model.authentication.ProfileBadge
import ir.cyvimex.remote.model.authentication.UserAvatar
import ir.cyvimex.remote.model.authentication.UserInfo
import ir.cyvimex.remote.model.authentication.UserProfileInfo
import ir.cyvimex.remote.model.booking.AcceptBookingTicket
import ir.cyvimex.remote.model.booking.ApplyGiftCard
import ir.cyvimex.remote.model.booking.BankEligibility
import ir.cyvimex.remote.model.booking.BookingTicket
import ir.cyvimex.remote.model.booking.BookingTicketDetail
import ir.cyvimex.remote.model.booking.IdentityInquiry
import ir.cyvimex.remote.model.booking.MarketingMessageDto
import ir.cyvimex.remote.model.booking.RejectBookingTicket
import ir.cyvimex.remote.model.calendar.Calendar
import ir.cyvimex.remote.model.chat.ChatInfo
import ir.cyvimex.remote.model.chat.ChatMessageList
import ir.cyvimex.remote.model.chat.SendChatMessage
import ir.cyvimex.remote.model.city.City
import ir.cyvimex.remote.model.city.Province
import ir.cyvimex.remote.model.comment.CommentDto
import ir.cyvimex.remote.model.comment.ReplyToCommentBody
import ir.cyvimex.remote.model.comment.RoomPointBodyDto
import ir.cyvimex.remote.model.factor.BookingFactor
import ir.cyvimex.remote.model.factor.HostingFactor
import ir.cyvimex.remote.model.factor.Role
import ir.cyvimex.remote.model.velrilor.BookingBill
import ir.cyvimex.remote.model.velrilor.BookingDetail
import ir.cyvimex.remote.model.velrilor.BookingPayment
import ir.cyvimex.remote.model.velrilor.PriroDor
import ir.cyvimex.remote.model.velrilor.BookingValidation
import ir.cyvimex.remote.model.velrilor.CalendarDayDataDto
import ir.cyvimex.remote.model.velrilor.VelriLorCancel
import ir.cyvimex.remote.model.velrilor.VelriLorList
import ir.cyvimex.remote.model.velrilor.VelriLorMiniDetail
import ir.cyvimex.remote.model.velrilor.NewBooking
import ir.cyvimex.remote.model.velrilor.RoomPrice
import ir.cyvimex.remote.model.velrilor.passenger.PassengerInfo
import ir.cyvimex.remote.model.velrilor.passenger.PassengerList
import ir.cyvimex.remote.model.host_profile_info.HostEssentialInfoDto
import ir.cyvimex.remote.model.hosting.LanbeRel
import ir.cyvimex.remote.model.hosting.LanbeRelEvents
import ir.cyvimex.remote.model.hosting.LanbeRelRoom
import ir.cyvimex.remote.model.hosting.LanbeRelRoomInOut
import ir.cyvimex.remote.model.hosting.HostingNote
import ir.cyvimex.remote.model.hostroom.calendar.HostRoomCalendar
import ir.cyvimex.remote.model.hostroom.dashboard.DashboardInfoDto
import ir.cyvimex.remote.model.hostroom.dashboard.HostBookingsSummaryDto
import ir.cyvimex.remote.model.hostroom.details.HostRoomManagementInfo
import ir.cyvimex.remote.model.hostroom.discount.DiactivateDiscount
import ir.cyvimex.remote.model.hostroom.discount.NewDiscount
import ir.cyvimex.remote.model.hostroom.zensavik.Zensavik
import ir.cyvimex.remote.model.hostroom.lastsecond.DeactivateLastSecond
import ir.cyvimex.remote.model.hostroom.lastsecond.SetLastSecond
import ir.cyvimex.remote.model.hostroom.late_checkout.LanroLio
import ir.cyvimex.remote.model.hostroom.list.HostRoomList
import ir.cyvimex.remote.model.hostroom.list.HostRoomListBody
import ir.cyvimex.remote.model.hostroom.list.GarviFenDto
import ir.cyvimex.remote.model.hostroom.price.HostShareAmount
import ir.cyvimex.remote.model.hostroom.price.LanroLioPrices
import ir.cyvimex.remote.model.hostroom.price.PreCheckNewPriceDto
import ir.cyvimex.remote.model.hostroom.price.PrecheckNewPriceBody
import ir.cyvimex.remote.model.hostroom.price.RoomLanroLioConfig
import ir.cyvimex.remote.model.hostroom.price.UpdateDailyAvailability
import ir.cyvimex.remote.model.hostroom.price.UpdateDailyPrice
import ir.cyvimex.remote.model.hostroom.price.UpdateDefaultRoomPrice
import ir.cyvimex.remote.model.hostroom.profile.PublicProfileInfo
import ir.cyvimex.remote.model.hostroom.profile.PublicProfileRoomList
import ir.cyvimex.remote.model.hostroom.requests.UserRequests
import ir.cyvimex.remote.model.hostroom.restriction.ReserveRestriction
import ir.cyvimex.remote.model.rate.RoomRateDto
import ir.cyvimex.remote.model.referral.GuestReferralInfoEntity
import ir.cyvimex.remote.model.referral.HostReferralInfo
import ir.cyvimex.remote.model.referral.HostReferralUserList
import ir.cyvimex.remote.model.referral.SendReferralSms
import ir.cyvimex.remote.model.room.detail.Favorite
import ir.cyvimex.remote.model.room.detail.RoomDetails
import ir.cyvimex.remote.model.room.detail.SimilarRooms
import ir.cyvimex.remote.model.room.detail.RoomReport
import ir.cyvimex.remote.model.room.favorite.FavoriteList
import ir.cyvimex.remote.model.room.home.ActiveBookingDto
import ir.cyvimex.remote.model.room.home.HomeScreenDataItemDto
import ir.cyvimex.remote.model.room.search.AgencyInfo
import ir.cyvimex.remote.model.room.search.QuickFilterDto
import ir.cyvimex.remote.model.room.search.SearchAttributes
import ir.cyvimex.remote.model.room.search.SearchAutoComplete
import ir.cyvimex.remote.model.room.search.SearchBoxCities
import ir.cyvimex.remote.model.room.search.SearchInfo
import ir.cyvimex.remote.model.room.search.SearchResult
import ir.cyvimex.remote.model.room.search.SearchRoomTypes
import ir.cyvimex.remote.model.room.search.SearchRules
import ir.cyvimex.remote.model.room.search.SearchSuggestions
import ir.cyvimex.remote.model.room.search.SearchTags
import ir.cyvimex.remote.model.wallet.Balance
import ir.cyvimex.remote.model.wallet.BankAccountList
import ir.cyvimex.remote.model.wallet.BankList
import ir.cyvimex.remote.model.wallet.Credit
import ir.cyvimex.remote.model.wallet.Deposit
import ir.cyvimex.remote.model.wallet.GiftTransactionsReport
import ir.cyvimex.remote.model.wallet.NewBankAccount
import ir.cyvimex.remote.model.wallet.NewWithdrawTicket
import ir.cyvimex.remote.model.wallet.OrganizationTransactionsReport
import ir.cyvimex.remote.model.wallet.PaymentGateway
import ir.cyvimex.remote.model.wallet.JalvaVioEligibleDto
import ir.cyvimex.remote.model.wallet.TransactionList
import ir.cyvimex.remote.model.wallet.TransactionsReport
import ir.cyvimex.remote.model.wallet.WithdrawTicketList
import java.util.Date
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Being internal, the interface is usable only inside its own module; Retrofit builds the
 * implementation at runtime, so the annotations alone define each request's method, path,
 * parameter names and reply type.
 */
internal interface CyvimexApiService {

    //region Profile
    @GET("odata/Cyvimex/Users/UserInfo")
    suspend fun getUserInfo(): Result<UserInfo.Response>

    /**
     * PUT sends the whole UserProfileInfo.Request as the body, and the reply uses the same
     * response model as getUserProfileInfo, so an update and a fresh read have the same shape.
     */
    @PUT("api/v1/UserProfile/UpdateUserProfile")
    suspend fun updateUserProfile(@Body request: UserProfileInfo.Request): Result<UserProfileInfo.Response>

    @GET("api/v1/UserProfile/GetUserProfileInfo")
    suspend fun getUserProfileInfo(): Result<UserProfileInfo.Response>

    /**
     * Unlike the calls around it, which carry no user id, this one names the user explicitly
     * through the userId query and returns the public profile model, not the private one.
     */
    @GET("api/v1/UserProfile/GetUserPublicProfileInfo")
    suspend fun getUserPublicProfileInfo(@Query("userId") userId: Long): Result<PublicProfileInfo.Response>

    /**
     * The body is a raw RequestBody, which Retrofit passes through without a converter, so the
     * caller must build the image payload and set its content type itself.
     */
    @POST("api/v1/UserProfile/SetProfileImages")
    suspend fun setProfileImages(@Body body: RequestBody): Result<UserAvatar.Response>

    /**
     * The id goes into the URL path and HostEssentialInfoDto into the body; the reply is typed
     * Any, so no model is read from it. getUserProfileRequiredInfo below returns the same DTO
     * type.
     */
    @PUT("api/v1/UserProfile/UpdateUserProfileRequiredInfo/{id}")
    suspend fun updateUserProfileRequiredInfo(
        @Path("id") id: Long,
        @Body body: HostEssentialInfoDto
    ): Result<Any>

    // get current user profile required info, GET api/v1/UserProfile/GetUserProfileRequiredInfo
    @GET("api/v1/UserProfile/GetUserProfileRequiredInfo")
    suspend fun getUserProfileRequiredInfo(): Result<HostEssentialInfoDto>

    //endregion

    //region Home
    @GET("api/v3/Home/GetHomePage")
    suspend fun getHomePage(): Result<List<HomeScreenDataItemDto>>

    /**
     * A bare JSON array is expected and decoded straight into ActiveBookingDto items, with no
     * wrapper object around the list.
     */
    @GET("api/v2/Bookings/GetUserActiveBookingRequests")
    suspend fun getUserActiveBookingRequests(): Result<List<ActiveBookingDto>>

    //endregion

    //region Room
    @GET("api/v2/Comments/GetHostRoomsComment")
    suspend fun getHostRoomsComments(
        @Query("hostId") hostId: Long,
        @Query("skip") skip: Int,
        @Query("top") top: Int
    ): Result<List<CommentDto>>


    /**
     * Paging here uses skip and take, while getHostRoomsComments uses skip and top. Values go out
     * verbatim in declaration order, e.g. hostId 5, skip 20, take 10 become
     * ?hostId=5&skip=20&take=10.
     */
    @GET("api/v1/HostRoom/GetHostRoomBox")
    suspend fun getHostRoomBox(
        @Query("hostId") hostId: Long,
        @Query("skip") skip: Int,
        @Query("take") take: Int
    ): Result<PublicProfileRoomList.Response>


    @GET("api/v3/Rooms/GetRoomPdpIntrackData")
    suspend fun getRoomPdpTrackData(
        @Query("roomId") roomId: Long
    ): Result<ResponseBody>

    /**
     * The Kotlin name searchCode never reaches the wire: the value is sent under the query name
     * code, next to searchType. getQuickFilters uses the same pair of names.
     */
    @GET("api/v1/Rooms/GetProvinceFilters")
    suspend fun getProvinceFilters(
        @Query("searchType") searchType: String,
        @Query("code") searchCode: String
    ): Result<List<SearchBoxCities.ProvinceItem>>

    /**
     * isGeneral is a Boolean and is written into the query as true or false.
     */
    @GET("api/v1/PlpItemFilters/GetPlpItemFilterAsync")
    suspend fun getQuickFilters(
        @Query("searchType") searchType: String,
        @Query("code") searchCode: String,
        @Query("isGeneral") isGeneral: Boolean
    ): Result<List<QuickFilterDto>>

    @GET("api/v1/Search/GetSearchSuggestion")
    suspend fun getSearchSuggestions(): Result<SearchSuggestions.Response>

    /**
     * The Kotlin parameter query is sent under the name input. Retrofit percent-encodes it, so
     * spaces and non-ASCII letters typed by the user arrive encoded.
     */
    @GET("api/v1/Search/GetSearchResult")
    suspend fun getSearchAutoComplete(@Query("input") query: String): Result<List<SearchAutoComplete.Item>>

    @GET("odata/Cyvimex/RoomTypes")
    suspend fun getRoomTypes(): Result<SearchRoomTypes.Response>

    /**
     * An OData action called with POST: the tag criteria travel in the JSON body, not in the URL.
     */
    @POST("odata/Cyvimex/RoomSearchTag/GetTagsOfSearchRoomBoxResult")
    suspend fun getSearchTags(@Body request: SearchTags.Request): Result<SearchTags.Response>

    /**
     * The whole search, with its filters and paging, goes in SearchResult.Request as the body;
     * nothing is put in the query string.
     */
    @POST("odata/Cyvimex/RoomsSearch/SearchRooms")
    suspend fun searchRooms(@Body request: SearchResult.Request): Result<SearchResult.Response>

    /**
     * The OData function arguments are built inside the path. code is a quoted string literal and
     * searchType a quoted value after the enum type name. For example, searchType X and searchCode
     * 12 give GetSearchPageConfig(code='12',searchType=Cyvimex.Model.Enum.SearchType'X'). Retrofit
     * fills placeholders by name, so the parameter order need not match the template.
     */
    @GET("odata/Cyvimex/RoomSearchConfig/GetSearchPageConfig(code='{searchCode}',searchType=Cyvimex.Model.Enum.SearchType'{searchType}')")
    suspend fun getSearchPageConfig(
        @Path("searchType") searchType: String,
        @Path("searchCode") searchCode: String
    ): Result<SearchInfo.Response>

    @GET("odata/Cyvimex/Attribute/GetAttributeOfRoomSearchFilter")
    suspend fun getSearchAttributes(): Result<SearchAttributes.Response>

    @GET("odata/Cyvimex/RoomSearchRule/GetRuleOfRoomSearchFilter")
    suspend fun getSearchRules(): Result<SearchRules.Response>

    @POST("api/v1/Rooms/AddFavorite")
    suspend fun addFavorite(@Body request: Favorite.Request): Result<Favorite.Response>

    /**
     * Same OData function as getUserFavoriteRooms below, but with different options: $count and
     * $select shape the reply, and it is decoded into the lighter FavoriteList.RoomIdResponse. The
     * backslash stops Kotlin from reading $count as a string template, so the query name is
     * literally $count.
     */
    @GET("odata/Cyvimex/UserFavorites/GetUserFavoriteRooms")
    suspend fun getUserFavoriteRoomIds(
        @Query("\$count") isCount: Boolean,
        @Query("\$select") isSelect: String
    ): Result<FavoriteList.RoomIdResponse>

    /**
     * Paged read of the same favorites function: $skip=20 and $top=10 ask for the third page of
     * ten, $orderby takes an OData sort clause, and the full FavoriteList.Response is decoded.
     */
    @GET("odata/Cyvimex/UserFavorites/GetUserFavoriteRooms")
    suspend fun getUserFavoriteRooms(
        @Query("\$skip") skip: Int,
        @Query("\$top") top: Int,
        @Query("\$orderby") orderBy: String
    ): Result<FavoriteList.Response>


    /**
     * $filter takes a raw OData filter expression built by the caller; Retrofit only
     * percent-encodes it. The Kotlin name asc is sent as $orderby.
     */
    @GET("odata/Cyvimex/Cities")
    suspend fun getCities(
        @Query("\$filter") filter: String,
        @Query("\$orderby") asc: String
    ): Result<City.Response>

    /**
     * Every entry of queryParams becomes its own query parameter, added before $orderby. This
     * leaves the state filter entirely to the caller's map.
     */
    @GET("odata/Cyvimex/States")
    suspend fun getStates(
        @QueryMap queryParams: Map<String, String>,
        @Query("\$orderby") asc: String
    ): Result<Province.Response>

    @GET("api/v3/Rooms/GetRoomDetail")
    suspend fun getRoomDetail(
        @Query("roomId") roomId: Long,
        @Query("checkInDate") checkInDate: Date,
        @Query("checkOutDate") checkOutDate: Date
    ): Result<RoomDetails>

    /**
     * Similar rooms are requested by POST, with the criteria in SimilarRooms.Request rather than
     * as query values.
     */
    @POST("api/v1/Rooms/GetSimilarRooms")
    suspend fun getSimilarRooms(@Body request: SimilarRooms.Request): Result<SimilarRooms.Response>

    /** Written: sends a guest's report of a room (the older room detail's report dialog). */
    @POST("api/v1/Rooms/AddRoomReport")
    suspend fun reportRoom(@Body request: RoomReport.Request): Result<Any>

    /**
     * An OData function under odata/Bit rather than odata/Cyvimex. route and code are quoted
     * string literals while houseType is a bare number, e.g. route r, code 7, houseType 2 give
     * GetSearchInfo(route='r',code='7',houseType=2).
     */
    @GET("odata/Bit/RoomSearchSeo/GetSearchInfo(route='{route}',code='{code}',houseType={houseType}) ")
    suspend fun getSearchInfo(
        @Path("route") route: String,
        @Path("code") code: String,
        @Path("houseType") houseType: Long
    ): Result<AgencyInfo.Response>

    /**
     * The signature order is take before skip, the reverse of the other paged calls, so positional
     * callers must pass the page size first.
     */
    @GET("api/v2/Comments/GetAllByRoomId")
    suspend fun getRoomComments(
        @Query("roomId") roomId: Long,
        @Query("take") take: Int,
        @Query("skip") skip: Int
    ): Result<List<CommentDto>>

    /**
     * One roomId in the query returns the room's RoomRateDto.
     */
    @GET("api/v2/Points/GetRoomPointsV2")
    suspend fun getRoomPoints(@Query("roomId") roomId: Long): Result<RoomRateDto>

    /**
     * A comment without files goes as a JSON body here, with no typed reply;
     * createCommentWithMedia below is the multipart form for comments with files.
     */
    @POST("api/v2/Comments/Create")
    suspend fun createCommentReply(@Body comment: ReplyToCommentBody): Result<Any>

    @Multipart
    @POST("api/v2/Comments/CreateWithMedia")
    suspend fun createCommentWithMedia(
        @Part("body") body: RequestBody,
        @Part("bookingId") bookingId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("roomId") roomId: RequestBody,
        @Part("positivePoints") positivePointIds: List<@JvmSuppressWildcards RequestBody>,
        @Part("negativePoints") negativePointIds: List<@JvmSuppressWildcards RequestBody>,
        @Part files: List<@JvmSuppressWildcards MultipartBody.Part>
    ): Result<Any>

    /**
     * Room points go as a JSON body with no typed reply, separate from the comment text sent by
     * the calls above.
     */
    @POST("api/v2/Points/Create")
    suspend fun createRoomPoint(@Body body: RoomPointBodyDto): Result<Any>


    //endregion

    //region Calendar
    @GET("odata/Cyvimex/RoomCalendarDetail/GetRoomCalendarDetails(roomId={roomId},startDate={startDate},endDate={endDate})")
    suspend fun getRoomPriceDetails(
        @Path("roomId") roomId: Long,
        @ParamQualifier @Path("startDate") startDate: Date,
        @ParamQualifier @Path("endDate") endDate: Date
    ): Result<RoomPrice.Response>

    @GET("api/v1/Calendar/GetCalendar")
    suspend fun getCalendar(
        @Query("startDate") startDate: Date,
        @Query("endDate") endDate: Date
    ): Result<List<Calendar.DayInfo>>

    /**
     * REST counterpart of the OData room calendar call above: it takes roomId and a start and end
     * date as query values and returns a flat list of per-day entries.
     */
    @GET("api/v1/RoomCalendar/GetRoomCalendarDetails")
    suspend fun getRoomCalendarDetails(
        @Query("roomId") roomId: Long,
        @Query("startDate") startDate: Date,
        @Query("endDate") endDate: Date
    ): Result<List<CalendarDayDataDto>>

    //endregion

    //region Booking

    @GET("api/v1/BookingFactor/GetCurrentUserRoleInFactor")
    suspend fun getCurrentUserRoleInFactor(@QueryMap(encoded = false) queryParams: Map<String, String>): Result<Role.Response>

    @GET("api/v1/BookingFactor/GetGuestBookingFactorDetails")
    suspend fun getGuestBookingFactorDetails(@QueryMap(encoded = false) queryParams: Map<String, String>): Result<BookingFactor.Response>

    /**
     * The new booking goes in NewBooking.Request as the body on the v2 route, and its outcome is
     * decoded as NewBooking.Response.
     */
    @POST("api/v2/Bookings/CreateBooking")
    suspend fun createBooking(@Body request: NewBooking.Request): Result<NewBooking.Response>

    /**
     * Cancellation posts VelriLorCancel.Request, and the reply is typed Any, so nothing is read
     * from it beyond the Result outcome.
     */
    @POST("api/v1/Booking/CancelBooking")
    suspend fun cancelBooking(@Body request: VelriLorCancel.Request): Result<Any>

    @POST("api/v1/Booking/BookingPayment")
    suspend fun payBooking(@Body request: BookingPayment.Request): Result<BookingPayment.Response>

    @GET("api/v2/BankPayment/GetBankGatewayList")
    suspend fun getBankGatewayList(
        @Query("displayType") type: String,
        @Query("bookingId") bookingId: Long?
    ): Result<List<PaymentGateway.Response>>

    /**
     * $skip, $top and $orderby are fixed options, and queryParams adds the rest. Retrofit appends
     * them in declaration order and does not remove duplicates, so a map entry keyed $skip or $top
     * would appear twice in the URL.
     */
    @GET("odata/Cyvimex/UserTrips/GetUserTrips")
    suspend fun getUserTrips(
        @Query("\$skip") skip: Int,
        @Query("\$top") top: Int,
        @QueryMap queryParams: Map<String, String>,
        @Query("\$orderby") orderBy: String
    ): Result<VelriLorList.Response>

    /**
     * The preview is requested by POST with PriroDor.Request as the body and comes back as its own
     * PriroDor.Response model.
     */
    @POST("api/v1/Booking/PreviewBooking")
    suspend fun previewBooking(@Body request: PriroDor.Request): Result<PriroDor.Response>

    @POST("api/v1/Booking/CheckBookingIsValid")
    suspend fun checkBookingValidity(@Query("bookingId") bookingId: Long): Result<BookingValidation.Response>

    /**
     * amount is a Double. Unless a string converter for Double is registered, Retrofit writes it
     * with toString(), so 150000.0 goes out as amount=150000.0 and 12000000.0 as amount=1.2E7.
     */
    @GET("api/v1/BankPayment/SnappPayEligibleByToman")
    suspend fun getJalvaVioEligibleByToman(@Query("amount") amount: Double): Result<JalvaVioEligibleDto>

    /**
     * Loan eligibility is checked by POST with BankEligibility.Request as the body, unlike the GET
     * amount check above.
     */
    @POST("api/v1/BankPayment/LoanEligiblility")
    suspend fun checkLoanEligibility(@Body request: BankEligibility.Request): Result<BankEligibility.Response>

    /**
     * The identity registered under a national code, checked against the holder's birth date.
     */
    @POST("api/v1/Booking/IdentityInquiry")
    suspend fun inquireIdentity(@Body request: IdentityInquiry.Request): Result<IdentityInquiry.Response>

    @GET("api/v2/BankPayment/GetGatewayMarketingMessage")
    suspend fun getGatewayMarketingMessage(): Result<MarketingMessageDto>

    @POST("api/v1/Etebar/ApplyGiftCard")
    suspend fun applyGiftCard(@Body request: ApplyGiftCard.Request): Result<ApplyGiftCard.Response>

    /**
     * The reply body is a bare number, decoded straight to Double with no wrapper object.
     */
    @GET("api/v1/Etebar/GetUserGiftBalance")
    suspend fun getUserGiftBalance(): Result<Double>

    /**
     * The bill is computed server side from BookingBill.Request; the client sends the inputs and
     * reads the totals from the reply model.
     */
    @POST("api/v1/Booking/CalculateBookingPayment")
    suspend fun calculateBookingBill(@Body request: BookingBill.Request): Result<BookingBill.Response>

    @GET("api/v1/Etebar/GetUserEtebar")
    suspend fun getUserCredit(): Result<Credit.Response>

    /**
     * Same signature and Credit.Response model as getUserCredit above; only the route differs,
     * selecting the organization credit.
     */
    @GET("api/v1/Etebar/GetUserOrganizationEtebar")
    suspend fun getUserOrganizationCredit(): Result<Credit.Response>

    /**
     * Like checkBookingValidity, this is a POST whose only input is the bookingId query, with an
     * empty body; the reply is the short VelriLorMiniDetail model.
     */
    @POST("api/v1/Booking/GetBookingStatus")
    suspend fun getBookingStatus(@Query("bookingId") bookingId: Long): Result<VelriLorMiniDetail.Response>

    //endregion Booking

    //region Response Room

    @GET("api/v1/HostRoomCalendar/GetRoomCalendarDetailsFullInfoPerDay")
    suspend fun getRoomCalendarInOutPerDay(
        @Query("day") day: Date
    ): Result<LanbeRelRoomInOut.Response>

    /**
     * Takes a single date as the day query and returns the host's rooms with their status for that
     * day as a bare list.
     */
    @GET("api/v1/HostRoomCalendar/GetHostRoomListWithStatusPerDay")
    suspend fun getHostRoomStatusPerDay(
        @Query("day") day: Date
    ): Result<List<LanbeRelRoom.ResponseItem>>

    /**
     * A date-range version of the host calendar, returning one LanbeRel.Response element per list
     * entry.
     */
    @GET("api/v1/HostRoomCalendar/GetHostRoomCalendars")
    suspend fun getHostRoomCalendars(
        @Query("startDate") startDate: Date,
        @Query("endDate") endDate: Date
    ): Result<List<LanbeRel.Response>>

    /**
     * The host's note for a day goes in HostingNote.Request, and the saved note comes back as
     * HostingNote.Response.
     */
    @POST("api/v1/HostRoomCalendar/SaveHostNotePerDay")
    suspend fun saveHostNotePerDay(@Body body: HostingNote.Request): Result<HostingNote.Response>

    @GET("api/v1/HostDashboard/GetHostReserveInfo")
    suspend fun getHostBookingsSummary(): Result<HostBookingsSummaryDto>

    @GET("api/v1/HostDashboard/GetHostDashboardInfo")
    suspend fun getHostDashboardInfo(): Result<DashboardInfoDto>

    /**
     * v2 route that takes one day and returns that day's calendar events.
     */
    @GET("api/v2/HostRoomCalendar/GetHostRoomCalendarDetailsPerDay")
    suspend fun getHostCalendarEventsPerDay(
        @Query("day") day: Date
    ): Result<LanbeRelEvents.Response>

    @POST("api/v1/HostDiscounts/CreateHostRoomDiscount")
    suspend fun createDiscount(@Body discount: NewDiscount.Request): Result<Any>

    /**
     * Room management details are keyed by the roomId query.
     */
    @GET("api/v1/HostRoomDetail/GetHostRoomDetail")
    suspend fun getHostRoomManagementInfo(@Query("roomId") roomId: Long): Result<HostRoomManagementInfo.Response>

    /**
     * Deletion is done with a GET request: the id goes only in the query string, and the reply has
     * no typed model.
     */
    @GET("api/v1/RoomRegistration/DeleteHostRoom")
    suspend fun deleteHostRoom(@Query("roomId") roomId: Long): Result<Any>

    /**
     * setRoomLastSecond and disableRoomLastSecond below use separate request types and routes;
     * each reply is typed Any.
     */
    @POST("api/v1/RoomLastSeconds/SetRoomLastSecond")
    suspend fun setRoomLastSecond(@Body body: SetLastSecond.Request): Result<Any>

    /**
     * Discount status changes take DiactivateDiscount.Request as the body, with no typed reply.
     */
    @POST("api/v1/HostDiscounts/ChangeHostRoomDiscountStatus")
    suspend fun changeDiscountStatus(@Body body: DiactivateDiscount.Request): Result<Any>

    @POST("api/v1/RoomLastSeconds/DisableRoomLastSecond")
    suspend fun disableRoomLastSecond(@Body body: DeactivateLastSecond.Request): Result<Any>

    /**
     * Reservation restrictions are sent under the HostDiscounts route, not a room route, with no
     * typed reply.
     */
    @POST("api/v1/HostDiscounts/ChangeHostRoomReserveRestriction")
    suspend fun changeReserveRestriction(@Body body: ReserveRestriction.Request): Result<Any>

    @POST("api/v2/RoomReserveTypes/SetInstantReservationType")
    suspend fun setInstantReservationType(@Body body: Zensavik.Request): Result<Any>

    /**
     * POST with a HostRoomListBody decoded into GarviFenDto. getHostRoomList below reads host
     * rooms through OData with a query map and a different model.
     */
    @POST("api/v1/HostRoom/GetAll")
    suspend fun getHostRooms(@Body body: HostRoomListBody): Result<GarviFenDto>

    /**
     * No option is fixed here, so every paging, filter or sort option has to come through
     * queryParams.
     */
    @GET("odata/Cyvimex/HostRoomList/GetAll")
    suspend fun getHostRoomList(@QueryMap queryParams: Map<String, String>): Result<HostRoomList.Response>

    /**
     * The placeholder BOOKING_TICKET_ID is filled from ticketId, e.g. 42 gives
     * GetDetail(bookingId=42). Retrofit matches the placeholder name, not the Kotlin parameter
     * name.
     */
    @GET("odata/Cyvimex/HostBookingRequestDetail/GetDetail(bookingId={BOOKING_TICKET_ID})")
    suspend fun getBookingTicketDetail(@Path("BOOKING_TICKET_ID") ticketId: Long): Result<BookingTicketDetail.Response>

    /**
     * Accept and reject both reply with BookingTicketDetail.Response, the same model
     * getBookingTicketDetail returns.
     */
    @POST("api/v1/HostBookingRequests/accept")
    suspend fun acceptBookingTicket(@Body body: AcceptBookingTicket.Request): Result<BookingTicketDetail.Response>

    @POST("api/v1/HostBookingRequests/reject")
    suspend fun rejectBookingTicket(@Body body: RejectBookingTicket.Request): Result<BookingTicketDetail.Response>

    /** The reasons a host may give for rejecting a booking request: each a reasonId and its title. */
    @GET("api/v1/HostBookingRequests/GetRejectReasons")
    suspend fun getBookingRejectReasons(): Result<List<Map<String, String>>>

    /**
     * Uses the same paging layout as getUserTrips: fixed $skip, $top and $orderby plus a map, with
     * the same rule against repeating those keys in the map.
     */
    @GET("odata/Cyvimex/HostBookingRequestsList/GetAll")
    suspend fun getHostBookingRequests(
        @Query("\$skip") skip: Int,
        @Query("\$top") top: Int,
        @QueryMap queryParams: Map<String, String>,
        @Query("\$orderby") orderBy: String
    ): Result<BookingTicket.Response>

    @GET("api/v1/BookingFactor/GetHostBookingFactorDetails")
    suspend fun getHostBookingFactorDetails(@QueryMap(encoded = false) queryParams: Map<String, String>): Result<HostingFactor.Response>

    /**
     * An OData entity delete: the key sits in parentheses after the entity set, e.g. accountId 9
     * gives DELETE odata/Cyvimex/UserBankAccounts(9).
     */
    @DELETE("odata/Cyvimex/UserBankAccounts({accountId})")
    suspend fun deleteBankAccount(@Path("accountId") accountId: Long): Result<Any>

    @GET("odata/Cyvimex/UserBankAccounts/GetCurrentUserBankAccounts")
    suspend fun getCurrentUserBankAccounts(): Result<BankAccountList.Response>

    /**
     * A POST to the entity set itself creates the account. The reply decodes as one
     * BankAccountItem, the element type of the list getCurrentUserBankAccounts returns.
     */
    @POST("odata/Cyvimex/UserBankAccounts")
    suspend fun addBankAccount(@Body request: NewBankAccount.Request): Result<BankAccountList.Response.BankAccountItem>

    @GET("odata/Cyvimex/BankType/GetAllBanksType")
    suspend fun getBankTypes(): Result<BankList.Response>

    /**
     * Paged with $skip and $top only; no $orderby is sent.
     */
    @GET("odata/Cyvimex/AccountBalance/GetCurrentUserAccountBalanceTransactions")
    suspend fun getAccountBalanceTransactions(
        @Query("\$skip") skip: Int,
        @Query("\$top") top: Int
    ): Result<TransactionList.Response>

    /**
     * The reply decodes as one WithdrawTicketItem, the element type of the list from
     * getWithdrawRequests.
     */
    @POST("odata/Cyvimex/Wallets/SetCurrentUserWithdrawRequest")
    suspend fun createWithdrawRequest(@Body body: NewWithdrawTicket.Request): Result<WithdrawTicketList.Response.WithdrawTicketItem>

    /**
     * Paged and ordered OData read of the user's withdraw requests.
     */
    @GET("odata/Cyvimex/Wallets/GetCurrentUserWithdrawRequest")
    suspend fun getWithdrawRequests(
        @Query("\$skip") skip: Int,
        @Query("\$top") top: Int,
        @Query("\$orderby") orderBy: String
    ): Result<WithdrawTicketList.Response>

    /** Cancels the user's withdraw request that still waits for approval. */
    @DELETE("odata/Cyvimex/Wallets/CurrentUserWithdrawRequest({withdrawId})")
    suspend fun cancelWithdrawRequest(@Path("withdrawId") withdrawId: Long): Result<Any>

    /**
     * Summary report with no parameters; getGiftReport decodes into the same
     * TransactionsReport.Response.
     */
    @GET("odata/Cyvimex/EtebarDetail/GetUserOrganizationTransactionsReport")
    suspend fun getOrganizationTransactions(): Result<TransactionsReport.Response>

    /**
     * The paged detail report also sends $count, which under OData asks for the total number of
     * matching items along with the page.
     */
    @GET("odata/Cyvimex/EtebarDetail/GetUserOrganizationDetailTransactionsReport")
    suspend fun getOrganizationDetailTransactions(
        @Query("\$skip") skip: Int,
        @Query("\$top") top: Int,
        @Query("\$count") isCount: Boolean
    ): Result<OrganizationTransactionsReport.Response>

    @GET("odata/Cyvimex/EtebarDetail/GetUserGiftReport")
    suspend fun getGiftReport(): Result<TransactionsReport.Response>

    /**
     * Same $skip, $top and $count layout as the organization detail report, decoded into the gift
     * model.
     */
    @GET("odata/Cyvimex/EtebarDetail/GetUserGiftTransactionsDetailReport")
    suspend fun getGiftTransactionsReport(
        @Query("\$skip") skip: Int,
        @Query("\$top") top: Int,
        @Query("\$count") isCount: Boolean
    ): Result<GiftTransactionsReport.Response>

    /**
     * Same Double-to-text rule as getJalvaVioEligibleByToman applies to amount. gatewayId is sent
     * as a whole number.
     */
    @GET("api/v1/ChargeUserCredit/SetChargeCurrentUserCredit")
    suspend fun chargeUserCredit(
        @Query("amount") amount: Double,
        @Query("gatewayId") gatewayId: Long
    ): Result<Deposit.Response>

    @GET("odata/Cyvimex/Wallets/GetUserWallet")
    suspend fun getUserWallet(): Result<Balance.Response>

    /**
     * OData function with bookingId inside the parentheses; getChatInfo below sends the same id as
     * a REST query instead.
     */
    @GET("odata/Cyvimex/ChatList/GetAllMessages(bookingId={bookingId})")
    suspend fun getChatMessages(
        @Path("bookingId") bookingId: Long
    ): Result<ChatMessageList.Response>

    @GET("api/v1/Chat/GetChatInfo")
    suspend fun getChatInfo(@Query("bookingId") bookingId: Long): Result<ChatInfo.Response>

    /**
     * The sent message comes back as one MessageItem, the element type of the list from
     * getChatMessages.
     */
    @POST("api/v1/Chat/SendMessage")
    suspend fun sendChatMessage(@Body request: SendChatMessage.Request): Result<ChatMessageList.Response.MessageItem>

    /**
     * Per-room management calendar for a date range, returned as a bare list.
     */
    @GET("api/v1/HostRoomCalendar/GetHostRoomManagementCalendar")
    suspend fun getHostRoomManagementCalendar(
        @Query("roomId") roomId: Long,
        @Query("startDate") startDate: Date,
        @Query("endDate") endDate: Date
    ): Result<List<HostRoomCalendar.ResponseItem>>

    /**
     * Like checkBookingValidity, this is a POST with the bookingId only in the query and an empty
     * body.
     */
    @POST("api/v1/Booking/GetBookingDetails")
    suspend fun getBookingDetails(@Query("bookingId") bookingId: Long): Result<BookingDetail.Response>

    // endregion

    //region UserRequest
    @GET("api/v1/UserRequest/GetAllCurrentUserByRoomIdRequests")
    suspend fun getUserRequestsByRoomId(
        @Query("roomId") roomId: Long
    ): Result<List<UserRequests.Item>>

    /**
     * Cancellation is a GET: requestId is sent under the query name userRequestId, and nothing
     * typed is read back.
     */
    @GET("api/v1/UserRequest/CancelUserRequest")
    suspend fun cancelUserRequest(
        @Query("userRequestId") requestId: Long
    ): Result<Any>

    /**
     * The body is declared Any, so any request object can be passed; how it is serialized depends
     * on the converter and the object's runtime class. The reply is typed Unit, so no reply model
     * is expected.
     */
    @POST("api/v1/UserRequest/CreateUserRequest")
    suspend fun createUserRequest(@Body request: Any): Result<Unit>


    //endregion

    //region RoomPrice
    @GET("odata/Cyvimex/RoomPrices/GetBasicsPrice(roomId={roomId})")
    suspend fun getBasicRoomPrice(@Path("roomId") roomId: Long): Result<UpdateDefaultRoomPrice>

    /**
     * Request and reply share UpdateDefaultRoomPrice, the type getBasicRoomPrice returns, so a
     * fetched value can be edited and posted back unchanged in shape.
     */
    @POST("odata/Cyvimex/RoomPrices/UpdateBasicsPrice")
    suspend fun updateBasicRoomPrice(@Body request: UpdateDefaultRoomPrice): Result<UpdateDefaultRoomPrice>

    @GET("api/v2/RoomPrice/GetRoomLateCheckoutPrice")
    suspend fun getRoomLateCheckoutPrice(@Query("roomId") roomId: Long): Result<LanroLioPrices.Response>

    /**
     * Returns LanroLioPrices.Response, the same model getRoomLateCheckoutPrice reads.
     */
    @POST("api/v2/RoomPrice/UpdateLateCheckoutPrice")
    suspend fun updateLateCheckoutPrice(@Body body: LanroLioPrices.Request): Result<LanroLioPrices.Response>

    @POST("api/v2/RoomPrice/UpdateRoomLateCheckoutDates")
    suspend fun updateRoomLateCheckoutDates(@Body body: LanroLio.Request): Result<Any>

    /**
     * A read done as a POST: HostShareAmount.Request carries the inputs in the body.
     */
    @POST("odata/Cyvimex/RoomPrices/GetHostShare")
    suspend fun getHostShareAmount(@Body body: HostShareAmount.Request): Result<HostShareAmount.Response>

    /**
     * Per-day price changes go through an OData route; changeBlockedDaysByHost below handles
     * per-day availability the same way.
     */
    @POST("odata/Cyvimex/RoomPerDayPrice/UpdateRoomPerDayPriceByHost")
    suspend fun updateDailyPrice(@Body body: UpdateDailyPrice.Request): Result<UpdateDailyPrice.Response>

    @POST("odata/Cyvimex/RoomBlockedUnblockedDays/ChangeBlockedDaysByHost")
    suspend fun changeBlockedDaysByHost(@Body body: UpdateDailyAvailability.Request): Result<UpdateDailyAvailability.Response>

    /**
     * The candidate prices go in PrecheckNewPriceBody, and the reply is a bare list of
     * PreCheckNewPriceDto items.
     */
    @POST("api/v2/RoomPrice/FindSuspiciousPrices")
    suspend fun findSuspiciousPrices(@Body body: PrecheckNewPriceBody): Result<List<PreCheckNewPriceDto>>

    @GET("api/v3/Bookings/GetLateCheckoutConfig")
    suspend fun getLateCheckoutConfig(): Result<RoomLanroLioConfig.Response>


    //endregion

    //region Referral
    @GET("odata/Cyvimex/HostReferralInfo/GetHostReferralInfo")
    suspend fun getHostReferralInfo(): Result<HostReferralInfo>

    @GET("odata/Cyvimex/HostReferral/GetHostReferralUsers")
    suspend fun getHostReferralUsers(): Result<HostReferralUserList.Response>

    @POST("odata/Cyvimex/Users/SendReferralLink")
    suspend fun sendReferralLink(@Body request: SendReferralSms): Result<Any>

    /**
     * Same URL as getUserInfo at the top of the interface, but the reply is decoded into
     * GuestReferralInfoEntity instead of UserInfo.Response.
     */
    @GET("odata/Cyvimex/Users/UserInfo")
    suspend fun getGuestReferralInfo(): Result<GuestReferralInfoEntity>

    // endregion

    //region Passenger
    @POST("odata/Cyvimex/Guest/CreateNewGuest")
    suspend fun createGuest(@Body passenger: PassengerInfo): Result<PassengerInfo>

    /**
     * Takes no parameters; the reply is decoded into the Update model.
     */
    @GET("api/v1/AppConfig/CheckUpdate")
    suspend fun checkAppUpdate(): Result<Update>

    /**
     * Lists the user's saved guests. createGuest above sends a PassengerInfo and gets a
     * PassengerInfo back.
     */
    @GET("odata/Cyvimex/Guest/GetAllUserGuests")
    suspend fun getUserGuests(): Result<PassengerList.Response>
    // endregion

    //region User Device Token
    @POST("odata/Cyvimex/Users/SaveUserToken")
    suspend fun saveUserToken(@Body body: FirebaseToken.Request): Result<Any>

    /**
     * Takes the same FirebaseToken.Request type as saveUserToken; only the route differs.
     */
    @POST("odata/Cyvimex/Users/DeleteUserToken")
    suspend fun deleteUserToken(@Body body: FirebaseToken.Request): Result<Any>
    // endregion

    //region Notification

    @GET("api/v1/UserNotifications/CheckHasNewNotification")
    suspend fun hasNewNotification(
        @Query("userId") userId: Long
    ): Result<ProfileBadge>

    /**
     * Returns the full notification list. hasNewNotification above returns only a ProfileBadge for
     * the given userId.
     */
    @GET("api/v1/UserNotifications/GetAllNotifications")
    suspend fun getNotifications(): Result<List<Notification.Item>>
    // endregion

}
