package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.common.result.Result2
import app.common.result.TimeOfDay
import app.calendar.selection.RangeCalendarSelection
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.model.pdp.RoomDetail
import app.roomdetail.GetRoomDetailUseCase
import bh.Resource
import app.hosting.remote.HostRoomRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nh.CancellationMethod

/**
 * Written (it stands nowhere): the view model of the older room detail's fragments. It loads the
 * page of the room [roomId] when it is created (and again on [load]), and keeps it in [state].
 */
class DetailViewModel(
    val getRoomDetailUseCase: GetRoomDetailUseCase,
    val roomId: Long?,
    private val favorites: HostRoomRepository? = null,
) : ViewModel() {
    val state = MutableStateFlow(DetailState())

    private val eventFlow = MutableSharedFlow<DetailEvent>(extraBufferCapacity = 1)

    /** The older room detail's one-time requests: share the room, book it. */
    val events: SharedFlow<DetailEvent> get() = eventFlow

    /** Toggles the room's favorite mark through the app's favorites; the answer lands in [state]. */
    fun onFavoriteClick() {
        val id = roomId ?: return
        val repository = favorites ?: return
        viewModelScope.launch {
            val result = repository.toggleFavorite(id)
            if (result is Result.Success) state.value = state.value.copy(isFavorite = result.value)
        }
    }

    fun onShareClick() {
        roomId?.let { eventFlow.tryEmit(DetailEvent.Share(it)) }
    }

    fun onActionClick() {
        roomId?.let { eventFlow.tryEmit(DetailEvent.Book(it)) }
    }

    /** The tags sheet's view of the same state (its `detail` carries the room's tags). */
    val amenitiesState: StateFlow<DetailState> get() = state

    init {
        load()
    }

    /** The sheets' events: a retry after an error loads the page again. */
    fun sendEvent(event: AmenitiesEvent) {
        when (event) {
            AmenitiesEvent.RetryErrorEvent -> load()
        }
    }

    /** Loads the room's page into [state] (again, after a failure). */
    fun load() {
        if (roomId != null) {
            state.value = DetailState(Result2.Loading())
            viewModelScope.launch {
                state.value = when (val result = getRoomDetailUseCase(roomId, null, null, null)) {
                    is Result.Success -> DetailState(Result2.Ok(result.value))
                    is Result.Failure -> DetailState(Result2.Error(result.error))
                }
            }
        }
    }
}

/** The older room detail's one-time requests. */
sealed class DetailEvent {
    data class Share(val roomId: Long) : DetailEvent()
    data class Book(val roomId: Long) : DetailEvent()
}

/** The loaded room page (and the room's favorite mark once it is toggled). */
data class DetailState(
    val room: Result2<RoomDetail> = Result2.Empty,
    val isFavorite: Boolean? = null,
    /** The third version's booking calendar, its picked days and the page's outside link (none loads them yet). */
    val calendarDays: Result2<List<MonthEntity<DayPriceEntity>>> = Result2.Empty,
    val dateSelection: RangeCalendarSelection = RangeCalendarSelection(),
    val outlink: String? = null,
) {
    /** The page as the older room detail's list reads it (see [toRoomDetail]). */
    val roomResponse: resource.Resource<entity.RoomDetail>
        get() = when (val page = room) {
            is Result2.Ok -> resource.Resource.Success(page.data.toRoomDetail(images))
            is Result2.Error -> resource.Resource.Failure(page.error)
            is Result2.Loading -> resource.Resource.Loading()
            else -> resource.Resource.Idle
        }

    /** The page names no link to all the similar rooms. */
    val similarRoomsLink: String? get() = null

    /** The older room detail's list: the room (its comments and similar rooms are not loaded). */
    val amenities: roomdetail.AmenitiesState
        get() = roomdetail.AmenitiesState(roomResponse, similarRoomsLink = similarRoomsLink)

    /** The large images of the page's "Images" section, in order. */
    val images: List<String>
        get() = room.asOk()?.data?.pdpSections?.find { it.sectionType == "Images" }?.images
            ?.mapNotNull { it.mediaLargeImage }.orEmpty()

    val title: String get() = room.asOk()?.data?.roomInfo?.roomName.orEmpty()

    /**
     * The sheets' view of the page: the description's title and text, the tags of its
     * "TopAttributes" section (each item's name is its kind; the prime tag's own items are the
     * prime features), and the rules of its "BTS", "RoomTime", "TorviDex" and "RoomHostRule"
     * sections.
     */
    val detail: Resource<DescriptionDetail>
        get() = when (val page = room) {
            is Result2.Ok -> Resource.Success(
                DescriptionDetail(
                    page.data.roomInfo?.descriptionTitle.orEmpty(),
                    page.data.roomInfo?.description.orEmpty(),
                    page.data.topAttributes().map { RoomTag(it.title ?: it.name.orEmpty(), it.description, it.name) },
                    page.data.topAttributes().filter { it.name == PRIME_TAG }.flatMap { it.items.orEmpty() }
                        .map { PrimeFeature(it.title ?: it.name.orEmpty(), it.description.orEmpty()) },
                    // The page names no cancellation method; its "BTS" section holds the policy.
                    null,
                    page.data.section("BTS")?.let { cancel ->
                        CancellationInfo(
                            cancel.cancelRuleTitle,
                            cancel.cancelRuleDescription,
                            cancel.items?.joinToString("\n") { listOfNotNull(it.title, it.description).joinToString(": ") },
                        )
                    },
                    page.data.roomTime(0),
                    page.data.roomTime(1),
                    null,
                    page.data.section("TorviDex")?.items.orEmpty()
                        .map { RoomRule(it.name.orEmpty(), it.description, it.title, it.icon) },
                    page.data.section("RoomHostRule")?.let { CustomRule(it.name, it.icon) },
                )
            )
            is Result2.Error -> Resource.Error(page.error)
            is Result2.Loading -> Resource.Loading
            else -> Resource.Idle
        }
}

private const val PRIME_TAG = "cyvimex-prime"

internal fun RoomDetail.section(type: String) = pdpSections?.find { it.sectionType == type }

/**
 * The page as the older room detail's list reads it: the room's info, the host of the section that
 * has a profile, the tags ("TopAttributes"), the check-in and check-out ("RoomTime"), the booking
 * rules ("TorviDex", each allowed unless its title says otherwise) and the host's own rule
 * ("RoomHostRule"), the point of the section that has one, and the policy's three steps ("BTS").
 */
private fun RoomDetail.toRoomDetail(images: List<String>): entity.RoomDetail {
    val info = roomInfo
    val profile = pdpSections?.firstNotNullOfOrNull { it.profile }
    val point = pdpSections?.firstOrNull { it.latitude != null && it.longitude != null }
    val policy = section("BTS")?.items.orEmpty()
    return entity.RoomDetail(
        id = info?.roomId ?: 0,
        title = info?.roomName.orEmpty(),
        rate = info?.rate,
        tags = topAttributes().map { entity.RoomDetail.Tag(it.icon) },
        commentCount = info?.commentCount ?: 0,
        reservedCount = info?.successfulBookingCount ?: 0,
        descriptionTitle = info?.descriptionTitle.orEmpty(),
        description = info?.description,
        host = entity.RoomDetail.Host(profile?.hostId ?: info?.hostId ?: 0, profile?.name.orEmpty(), profile?.profileImage),
        checkInTime = roomTime(0)?.let { entity.RoomDetail.Time(it.hour, it.minute) },
        checkOutTime = roomTime(1)?.let { entity.RoomDetail.Time(it.hour, it.minute) },
        rules = section("TorviDex")?.items.orEmpty().map { entity.RoomDetail.Rule(it.icon, it.name.orEmpty(), true) },
        customRule = section("RoomHostRule")?.let { entity.RoomDetail.CustomRule(it.name, it.description) },
        location = point?.let { entity.RoomDetail.Location(it.latitude!!, it.longitude!!) },
        images = images,
        // The page names no cancellation method: a page with a policy reads "Unknown".
        cancellationMethod = section("BTS")?.let { CancellationMethod.UNKNOWN },
        cancellationTexts = section("BTS")?.let {
            entity.RoomDetail.CancellationTexts(
                policy.getOrNull(0)?.title, policy.getOrNull(1)?.title, policy.getOrNull(2)?.title,
                policy.getOrNull(0)?.description, policy.getOrNull(1)?.description, policy.getOrNull(2)?.description,
            )
        },
    )
}

private fun RoomDetail.topAttributes() = section("TopAttributes")?.items.orEmpty()

/** The "RoomTime" section's row [index] (check-in, then check-out) as a time of day ("14:00"). */
internal fun RoomDetail.roomTime(index: Int): TimeOfDay? =
    section("RoomTime")?.items?.getOrNull(index)?.description?.split(':')?.let { parts ->
        val hour = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return@let null
        TimeOfDay(hour, parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0)
    }

/**
 * The room's description (its title and its text), its tags and prime features, and its rules: the
 * cancellation policy, the check-in and check-out times, the booking rules and the host's own rule.
 */
data class DescriptionDetail(
    val title: String,
    val description: String,
    val tags: List<RoomTag> = emptyList(),
    val primeFeatures: List<PrimeFeature> = emptyList(),
    val cancellationMethod: CancellationMethod? = null,
    val cancellationInfo: CancellationInfo? = null,
    val checkIn: TimeOfDay? = null,
    val checkOut: TimeOfDay? = null,
    val isOpenEnded: Boolean? = null,
    val bookingRules: List<RoomRule> = emptyList(),
    val customRule: CustomRule? = null,
)

/** The room's cancellation policy: its title, what it says, and its full terms. */
data class CancellationInfo(
    val header: String?,
    val description: String?,
    val fullPolicy: String?,
    val earlyCheckout: String? = null,
    val lanroLio: String? = null,
    val note: String? = null,
)

/** One of the room's booking rules. */
data class RoomRule(val title: String, val body: String?, val extra: String?, val icon: String?)

/** The host's own rule: its title and its picture. */
data class CustomRule(val title: String?, val icon: String?)

/** A tag of the room: its title, what it means, and its kind. */
data class RoomTag(val title: String, val description: String?, val type: String?)

/** One of a prime room's features. */
data class PrimeFeature(val title: String, val description: String)

/** The events that the room detail's sheets send to [DetailViewModel]. */
sealed class AmenitiesEvent {
    object RetryErrorEvent : AmenitiesEvent()
}
