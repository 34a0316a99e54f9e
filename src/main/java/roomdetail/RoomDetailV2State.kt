/*
 * Describes the whole room detail screen as one data class value with a default for every
 * property, so an instance built with no arguments is valid before anything is loaded. Loaded
 * parts are Result2 values that start at Result2.Empty. Page sections are nullable PdpSection
 * values, where null means there is no section. The error is wrapped in a ConsumableEvent. Because
 * this is a data class, a new state is made by copying with changed fields, and equality compares
 * every property.
 */
package roomdetail

import app.calendar.selection.RangeCalendarSelection
import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.model.RoomEntity2
import app.model.SimilarRoomsEntity
import app.model.pdp.ImageTag
import app.model.pdp.PdpSection
import app.model.pdp.RoomDetail
import app.model2.CityFacility
import app.model2.RoomTime
import app.model2.TopSection
import kotlinx.collections.immutable.ImmutableList
import gallery.GalleryImage
import ir.cyvimex.remote.model.rate.RoomRateDto
import org.json.JSONObject
import review.comment.Comment
import review.comment.RoomMedia
import search.attributes.RoomAttributes

/**
 * useOsm is a nullable Boolean, so it has three states and is null until set. cityFacilities and
 * roomTime pair a String with their list, and hostRooms pairs a section with a list of rooms.
 * Equality also covers trackerData, and org.json's JSONObject does not override equals. So two
 * states whose JSONObject instances are distinct but hold the same content are not equal.
 */
data class RoomDetailV2State(
    val roomDetail: Result2<RoomDetail> = Result2.Empty,
    val topTabs: List<TopSection> = emptyList(),
    val isRoomFavorite: Boolean = false,
    val images: List<RoomMedia> = emptyList(),
    val imageTags: List<ImageTag> = emptyList(),
    val headerSection: PdpSection? = null,
    val hostFullProfile: PdpSection? = null,
    val roomRatings: PdpSection? = null,
    val aboutRoom: PdpSection? = null,
    val promotedRoomAttributes: PdpSection? = null,
    val roomDescription: PdpSection? = null,
    val roomArea: PdpSection? = null,
    val promotedRoomArea: PdpSection? = null,
    val topAttributes: PdpSection? = null,
    val signalStatus: PdpSection? = null,
    val roomPrice: PdpSection? = null,
    val syveMex: PdpSection? = null,
    val hostRules: PdpSection? = null,
    val location: PdpSection? = null,
    val useOsm: Boolean? = null,
    val roomGuarantee: PdpSection? = null,
    val error: ConsumableEvent<AppError>? = null,
    val dateSelection: RangeCalendarSelection = RangeCalendarSelection(),
    val calendarData: Result2<List<MonthEntity<DayPriceEntity>>> = Result2.Empty,
    val roomCancelRuleType: PdpSection? = null,
    val cityFacilities: Pair<String, List<CityFacility>>? = null,
    val roomTime: Pair<String, ImmutableList<RoomTime>>? = null,
    val similarRooms: Result2<SimilarRoomsEntity> = Result2.Empty,
    val roomPoints: Result2<RoomRateDto> = Result2.Empty,
    val roomComments: Result2<List<Comment>> = Result2.Empty,
    val roomCommentsCount: Int? = null,
    val allAttributes: Result2<List<RoomAttributes>> = Result2.Empty,
    val hostRooms: Result2<Pair<PdpSection, List<RoomEntity2>>> = Result2.Empty,
    val trackerData: JSONObject? = null,
    val tileSource: String? = null,
    val galleryItems: List<GalleryImage> = emptyList(),
    val virtualTourUrl: String? = null
)
