/*
 * Loads one room's detail for the view model's optional date range and turns the response into the
 * view model's screen state. The dates are formatted, then the detail use case is called. On
 * success, each page section is picked out of the response by its sectionType string, and tabs, a
 * numbered gallery list and title/list pairs are built from them. Extra loads go on the view
 * model's scope: the host's other rooms, and the room's points and comments. All fields are then
 * written in one state copy, and the opening is tracked. On failure only roomDetail changes, to an
 * error.
 */
package roomdetail

import androidx.lifecycle.viewModelScope
import app.model2.CityFacility
import app.model2.RoomTime
import app.model2.TopSection
import app.common.text.toPersianDigits
import gallery.GalleryImage
import review.comment.RoomMedia
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs as a coroutine body in the same way as GetRoomPointsContinuation, which is passed to launch
 * below; all its input and output goes through the view model.
 */
internal class GetRoomDetailContinuation(
    private val viewModel: RoomDetailV2ViewModel,
    private val roomId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing date is passed on as null, not as an empty string, and Locale.US keeps the
        // digits in Latin form whatever the device locale is.
        val startDateStr = viewModel.startDate?.let { d ->
            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(d)
        }
        val endDateStr = viewModel.endDate?.let { d ->
            java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(d)
        }
        val result = viewModel.getRoomDetailUseCase(
            roomId = roomId,
            startDate = startDateStr,
            endDate = endDateStr,
            utmSource = viewModel.utmSource
        )
        when (result) {
            is app.common.result.Result.Success -> {
                val data = result.value
                val sections = data.pdpSections
                // Only sections with a non-blank tabName become tabs, and the index counts after
                // filtering, so the first kept section is the selected one. For example, tabNames
                // [null, "A", "B"] give tabs A (selected) and B. A missing order becomes 0, and
                // null sections end up as an empty tab list in state.
                val topSections = sections
                    ?.filter { !it.tabName.isNullOrBlank() }
                    ?.mapIndexed { index, s ->
                        TopSection(
                            tabName = s.tabName,
                            sectionType = s.sectionType,
                            order = s.order ?: 0,
                            isSelected = index == 0
                        )
                    }
                // find returns the first section of a type, so any later section with the same
                // type is ignored; images and imageTags come from that same section.
                val images = sections?.find { it.sectionType == "Images" }?.images
                val imageTags = sections?.find { it.sectionType == "Images" }?.imageTags

                val header = sections?.find { it.sectionType == "Header" }
                val hostInfo = sections?.find { it.sectionType == "HostFullProfile" }
                // Fetch other rooms of the host when available
                val hostOtherRooms = sections?.find { it.sectionType == "HostOtherRooms" }
                // The host's other rooms are fetched only when both sections exist and the profile
                // has a hostId; the fetch runs in its own coroutine, so this one does not wait for
                // it.
                if (hostOtherRooms != null && hostInfo != null) {
                    val hostId = hostInfo.profile?.hostId?.toLong()
                    if (hostId != null) {
                        viewModel.viewModelScope.launch { viewModel.getHostOtherRooms(hostId, hostOtherRooms) }
                    }
                }
                val roomRate = sections?.find { it.sectionType == "RoomRate" }
                val promotedRoomAttributes =
                    sections?.find { it.sectionType == "PromotedCynoVo" }
                val aboutRoom = sections?.find { it.sectionType == "AboutRoom" }
                val roomDescription = sections?.find { it.sectionType == "RoomDescription" }
                val roomArea = sections?.find { it.sectionType == "RoomAreas" }
                val promotedRoomArea = sections?.find { it.sectionType == "PromotedRoomArea" }
                val topAttributes = sections?.find { it.sectionType == "TopAttributes" }
                val signalStatus = sections?.find { it.sectionType == "BTS" }
                val cityFacilitiesSection = sections?.find { it.sectionType == "DraleRo" }
                // Null titles and path descriptions become empty strings, so facility entries
                // never hold null text.
                val facilitiesItems = cityFacilitiesSection?.items?.map {
                    CityFacility(
                        name = it.title.orEmpty(),
                        footPathDescription = it.footPathDescription.orEmpty(),
                        drivePathDescription = it.drivePathDescription.orEmpty()
                    )
                }

                val facilitiesTitle = cityFacilitiesSection?.name.orEmpty()
                // With no DraleRo section this is an empty title with an empty list, never
                // null.
                val cityFacilities = Pair(
                    first = facilitiesTitle,
                    second = facilitiesItems.orEmpty()
                )
                val roomPrice = sections?.find { it.sectionType == "RoomPrice" }
                val syveMex = sections?.find { it.sectionType == "TorviDex" }
                val hostRules = sections?.find { it.sectionType == "RoomHostRule" }
                val roomTime = sections?.find { it.sectionType == "RoomTime" }
                // Titles and descriptions are converted with toPersianDigits, and missing ones
                // become "".
                val roomTimeItems = roomTime?.items?.map {
                    RoomTime(
                        title = it.title?.toPersianDigits() ?: "",
                        icon = it.icon.orEmpty(),
                        time = it.description?.toPersianDigits() ?: ""
                    )
                }
                // With no RoomTime section, this is an empty title with an empty immutable list.
                val roomTimes = run {
                    val t = roomTime?.name.orEmpty()
                    Pair(t, roomTimeItems?.toImmutableList() ?: persistentListOf())
                }
                val roomGuarantee = sections?.find { it.sectionType == "RoomGuarantee" }
                val location = sections?.find { it.sectionType == "Map" }
                val roomCancelRuleType = sections?.find { it.sectionType == "RoomCancelRuleType" }

                // Build gallery images: room images first, comment images continue the numbering
                val imageUrls = images?.map { it.mediaLargeImage ?: "" } ?: emptyList()
                val comments = sections?.find { it.sectionType == "Images" }?.commentsMedia
                // One counter numbers the whole gallery. Room images get 0..n-1, and comment
                // images continue from n. For example, 3 room images plus one comment with 2
                // images give 0, 1, 2 and then 3, 4, and those two comment images get mediaIndex 0
                // and 1.
                var nextIdx = 0
                val roomImages = imageUrls.map { url ->
                    GalleryImage.RoomGalleryImage(nextIdx++, url)
                }
                val commentAll = mutableListOf<GalleryImage>()
                // Only image media with a large URL are kept, and mediaIndex counts within that
                // filtered list, not within commentMedia. The URL prefers the small image, and the
                // filter makes the large-image fallback non-null.
                comments.orEmpty().forEach { comment ->
                    val imageElements = comment.commentMedia
                        .filter { it.type == RoomMedia.Type.Image && it.mediaLargeImage != null }
                        .mapIndexed { imgIndex, item ->
                            GalleryImage.CommentGalleryImage(
                                pagerIndex = nextIdx++,
                                url = item.mediaSmallImage ?: item.mediaLargeImage!!,
                                comment = comment,
                                mediaIndex = imgIndex
                            )
                        }
                    commentAll.addAll(imageElements)
                }
                // In list order, room images come before comment images, matching the index
                // numbering.
                val mergedGallery = (roomImages + commentAll)

                // State is read here, after the host-rooms launch and before the points and
                // comments launches, and this snapshot is the base for the copy below.
                val currentState = viewModel.state.value
                // Load rating panel and comments when the room has comments
                val commentCount = sections?.find { it.sectionType == "RoomComments" }?.count
                // Points and comments are loaded only for a positive count. They use
                // viewModel.roomId rather than this continuation's roomId, and when that is null
                // nothing is loaded.
                if (commentCount != null && commentCount > 0) {
                    val commentRoomId = viewModel.roomId
                    if (commentRoomId != null) {
                        // GetRoomPointsContinuation writes its own result into state's roomPoints.
                        viewModel.viewModelScope.launch(block = GetRoomPointsContinuation(viewModel, commentRoomId))
                        viewModel.viewModelScope.launch { viewModel.getAllRoomComment(commentRoomId) }
                    }
                }

                // Sections missing from the response become null fields, and list fields become
                // empty lists. roomCommentsCount stays null when there is no RoomComments section.
                viewModel.state.value =
                    currentState.copy(
                        roomDetail = app.common.result.Result2.Ok(result.value),
                        topTabs = (topSections ?: emptyList()),
                        images = (images ?: emptyList()),
                        imageTags = (imageTags ?: emptyList()),
                        headerSection = header,
                        hostFullProfile = hostInfo,
                        roomRatings = roomRate,
                        aboutRoom = aboutRoom,
                        promotedRoomAttributes = promotedRoomAttributes,
                        roomDescription = roomDescription,
                        roomArea = roomArea,
                        promotedRoomArea = promotedRoomArea,
                        topAttributes = topAttributes,
                        signalStatus = signalStatus,
                        roomPrice = roomPrice,
                        syveMex = syveMex,
                        hostRules = hostRules,
                        location = location,
                        roomGuarantee = roomGuarantee,
                        roomCancelRuleType = roomCancelRuleType,
                        cityFacilities = cityFacilities,
                        roomTime = roomTimes,
                        galleryItems = mergedGallery,
                        roomCommentsCount = commentCount,
                        virtualTourUrl = data.roomInfo?.virtualTourUrl

                    )

                // Tracking happens only on success, after the state is written.
                viewModel.trackRoomOpened(roomId)
            }
            is app.common.result.Result.Failure -> {
                // Every other field keeps its previous value; only roomDetail becomes an Error.
                viewModel.state.value =
                    viewModel.state.value.copy(roomDetail = app.common.result.Result2.Error(result.error))
            }
        }
    }
}
