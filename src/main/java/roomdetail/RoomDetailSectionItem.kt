/*
 * Renders the room detail screen's lazy list from a list of PdpSection entries, adding one lazy
 * item per section in the given order and picking the composable for each by its sectionType
 * string. Nearly all content comes from the current RoomDetailV2State read through uiState, not
 * from the section objects. A section therefore shows something only once its matching state field
 * is non-null or its result is Ok. Navigation and sharing go to the caller's lambdas, while data
 * actions (loading host rooms, retrying similar rooms, favouriting, date selection) call
 * RoomDetailV2ViewModel directly. Bottom sheets for top attributes, the guarantee and the calendar
 * guide open by launching expand on their SwipeableState inside a coroutine.
 */
package roomdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import comments.CommentEntry
import app.dictionary.ui.GuaranteeBottomSheet
import app.dictionary.ui.InfoRow
import app.dictionary.ui.ItemCard
import app.dictionary.ui.ItemList
import app.dictionary.ui.ExpandableItemList
import app.dictionary.ui.LocationPicker
import app.dictionary.ui.ProductInfo
import app.dictionary.ui.SectionWithItems
import app.dictionary.ui.SimilarRoomsState
import app.dictionary.ui.PagedContent
import app.dictionary.ui.drawItems
import app.dictionary.ui.drawSection
import app.dictionary.ui.drawSectionWithSpacing
import app.dictionary.ui.imageGallery
import app.dictionary.ui.ratingsTooltip
import app.dictionary.ui.roomList
import app.dictionary.ui.DetailHeader
import app.dictionary.ui.showHostProfileCard
import app.dictionary.ui.showHostSection
import app.dictionary.ui.showTitleSubtitle
import app.datepicker.NightlyCalendarSection
import app.ui2.ArrowIconType
import app.ui2.IconTextButton
import app.ui2.SwipeableState
import app.geo.Coordinates
import review.comment.RoomMedia
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.pdp.PdpSection
import app.model.pdp.RoomDetail
import review.comment.Comment
import reviewui.CommentCard
import app.common.text.toPersianDigits
import app.theme.LocalAppColors
import app.theme.LocalTypography

/**
 * Adds the sections to the receiving LazyListScope, so it has to be called from a lazy list's
 * content lambda. Two coroutine scopes are taken: scope serves the host-rooms load and the
 * top-attributes sheet, and coroutineScope serves the guarantee and calendar sheets.
 * onRoomShareClick receives both the header video's mediaVideo string and the virtual-tour click.
 * roomDetail is read only for the calendar's active flag.
 */
fun LazyListScope.roomDetailSectionItem(
    sections: List<PdpSection>,
    onPhotoClick: (RoomMedia) -> Unit,
    onRoomShareClick: (String) -> Unit,
    scope: CoroutineScope,
    viewModel: RoomDetailV2ViewModel,
    topAttributesSheetState: SwipeableState,
    onMapClick: (Double, Double) -> Unit,
    roomDetail: RoomDetail,
    coroutineScope: CoroutineScope,
    calendarSheetState: SwipeableState,
    onHostFullProfileClick: (Long) -> Unit,
    onRoomClick: (Long) -> Unit,
    onSimilarRoomClick: (String) -> Unit,
    uiState: State<RoomDetailV2State>,
    isCheckInCheckboxChecked: MutableState<Boolean>,
    guaranteeSheetState: SwipeableState,
    onCommentClick: (Comment) -> Unit,
    onRoomCommentClick: () -> Unit
) {
    // Each lazy item is created without a key, so items are identified by position. Reading
    // uiState.value inside an item makes that item recompose when the state changes.
    items(sections.size) { index ->
        val section = sections[index]
        // Each section is drawn according to its type key; unknown types draw nothing.
        when (section.sectionType) {

            "Header" -> uiState.value.headerSection?.let { header ->
                DetailHeader(
                    modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                    headerData = header,
                    onPlayVideoClick = { _ -> header.video?.mediaVideo?.let(onRoomShareClick) }
                )
            }

            "Images" -> imageGallery(
                images = uiState.value.images,
                imageTags = uiState.value.imageTags,
                virtualTourUrl = uiState.value.virtualTourUrl,
                onVirtualTourClick = onRoomShareClick,
                onClick = onPhotoClick
            )

            "PromotedCynoVo" -> {
                // Drawn only when both promotedRoomAttributes and its items are non-null; an empty
                // items list still reaches ItemList.
                uiState.value.promotedRoomAttributes?.items?.let { productItems ->
                    ItemList(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        items = productItems
                    )
                }
            }

            "RoomGuarantee" -> {
                // The card shows the guarantee's name and description, each empty when null. Its
                // callback opens guaranteeSheetState by launching expand on coroutineScope.
                uiState.value.roomGuarantee?.let { guarantee ->
                    GuaranteeBottomSheet(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        roomTitle = guarantee.name.orEmpty(),
                        roomSubtitle = guarantee.description.orEmpty(),
                        onShowRoomGuaranteeBottomSheet = {
                            coroutineScope.launch { guaranteeSheetState.expand() }
                        }
                    )
                }
            }

            "HostProfile" -> {
                // The host's card: its name, caption and picture; a click loads the host's rooms.
                uiState.value.hostFullProfile?.let { host ->
                    showHostProfileCard(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        name = host.name.orEmpty(),
                        comment = host.description.orEmpty(),
                        imageUrl = host.icon.orEmpty(),
                        onHostProfileClick = {
                            scope.launch { viewModel.loadHostRooms() }
                        }
                    )
                }
            }

            "HostFullProfile" -> {
                // Reads the same hostFullProfile field as the HostProfile branch, so both host
                // cards depend on that one value being non-null.
                if (uiState.value.hostFullProfile != null) {
                    // The click reads the state again at click time. onHostFullProfileClick fires
                    // only if the profile and its hostId are both present then.
                    ItemCard(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        item = uiState.value.hostFullProfile!!,
                        onClick = { uiState.value.hostFullProfile?.profile?.hostId?.let(onHostFullProfileClick) }
                    )
                }
            }


            "RoomComments" -> {
                // CommentEntry receives the whole roomComments result whatever its state, while
                // the cards below are drawn only from an Ok result.
                CommentEntry(
                    horizontalPadding = RoomDetailHorizontalPadding,
                    entries = uiState.value.roomComments
                )
                Spacer(Modifier.height(12.dp))
                Column(modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding)) {
                    // The cards sit in a plain Column inside this single lazy item, so every
                    // comment in the list is composed at once rather than lazily.
                    uiState.value.roomComments.asOk()?.data?.let { comments ->
                        for (comment in comments) {
                            // Replies are hidden here, and the tapped comment is passed on to
                            // onCommentClick.
                            CommentCard(
                                comment = comment,
                                showReplies = false,
                                onClick = { onCommentClick(it) }
                            )
                            // A 12 dp gap follows every card, including the last one.
                            Spacer(Modifier.height(12.dp))
                        }
                    }
                }
                // The see-all button needs a known count above 3. A count of 5 shows it, with the
                // count placed in the label and converted by toPersianDigits; a count of 3 or null
                // shows no button.
                uiState.value.roomCommentsCount?.let { count ->
                    if (count > 3) {
                        IconTextButton(
                            text = stringResource(R.string.see_all_comments, count).toPersianDigits(),
                            icon = ArrowIconType.Forward,
                            onClick = onRoomCommentClick
                        )
                    }
                }
                // This divider closes the comments section even when there are no comments or the
                // result is not Ok.
                Divider(modifier = Modifier.fillMaxWidth())
            }

            "RoomRate" ->{

            }

            "RoomTime" -> {
                // Room times are drawn as paged content only while roomTime is non-null.
                uiState.value.roomTime?.let { roomTime ->
                    PagedContent(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        content = roomTime
                    )
                }
            }

            "DraleRo" -> {
                // The DraleRo section draws cityFacilities as an expandable list, and only when
                // that field is present.
                uiState.value.cityFacilities?.let { facilities ->
                    ExpandableItemList(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        section = facilities
                    )
                }
            }

            "BTS" ->
                uiState.value.signalStatus?.let { mediaModel ->
                    showHostSection(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        hostData = mediaModel
                    )
                }


            "Map" -> {
                // The map needs latitude, longitude and useOsm all non-null; if any is missing the
                // section is skipped, which is what lets the non-null assertions below hold.
                // useOsm is passed on as showMap. A map click reaches onMapClick only when both
                // coordinates it reports are non-null.
                uiState.value.location?.let { location ->
                    location.takeIf { it.latitude != null && it.longitude != null && uiState.value.useOsm != null }?.let { validLocation ->
                        LocationPicker(
                            modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                            location = Coordinates(validLocation.latitude!!, validLocation.longitude!!),
                            showMap = uiState.value.useOsm!!,
                            imageUrl = validLocation.neshanMapAddress.orEmpty(),
                            mapTitle = validLocation.name.orEmpty(),
                            onMapClicked = { lat, lng -> if (lat != null && lng != null) onMapClick(lat, lng) }
                        )
                    }
                }
            }

            "RoomHostRule" ->
                uiState.value.hostRules?.let {
                    // Host rules use the spaced variant of the section drawer, whereas AboutRoom
                    // below uses plain drawSection.
                    drawSectionWithSpacing(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        item = it
                    )
                }


            "SimilarRooms" -> {
                // Unlike most branches, this one is drawn for any similarRooms value.
                // SimilarRoomsState gets the raw state together with retry and favourite actions
                // routed to the view model.
                SimilarRoomsState(
                    similarRooms = uiState.value.similarRooms,
                    onMoreSimilarRoomsClicked = onSimilarRoomClick,
                    retry = { viewModel.retrySimilarRooms() },
                    addToFavorite = { viewModel.onSimilarRoomFavoriteClick(it) },
                    onRoomClicked = onRoomClick
                )
            }

            "RoomCalendar" -> {
                // A missing roomInfo or a missing isActive counts as true, so the calendar path is
                // the default. Only an explicit false shows the unavailable message.
                val isReserved = roomDetail.roomInfo?.isActive ?: true
                if (!isReserved) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.room_not_booked),
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalTypography.current.headerSm
                    )
                    // A fixed 100 dp box centres the unavailable note in the space the calendar
                    // would otherwise take.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .padding(horizontal = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.calendar_unavailable),
                            color = LocalAppColors.current.textTertiary,
                            style = LocalTypography.current.bodyNr
                        )
                    }
                } else {
                    // The calendar appears only once calendarData is Ok, so while it is loading or
                    // has failed this branch draws nothing. Day prices follow the check-in
                    // checkbox. The nightly status shows only when the room detail result is Ok
                    // and its price has a non-blank nightlyComment.
                    uiState.value.calendarData.asOk()?.data?.let { calendarItems ->
                        NightlyCalendarSection(
                            modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                            isDayPriceVisible = isCheckInCheckboxChecked.value,
                            isNightlyStatusVisible = !uiState.value.roomDetail.asOk()?.data?.price?.nightlyComment.isNullOrBlank(),
                            days = calendarItems,
                            dateSelection = uiState.value.dateSelection,
                            onDaySelect = { viewModel.onDaySelected(it) },
                            onToggleNightlyStatus = { viewModel.onCheckInToggled(it) },
                            onClearDateSelection = { viewModel.clearDateSelection() },
                            onShowCalendarGuideClicked = {
                                coroutineScope.launch { calendarSheetState.expand() }
                            }
                        )
                    }

                }
            }

            "PromotedRoomArea" ->
                uiState.value.promotedRoomArea?.let {
                    // The spacer, section and divider are all emitted inside the let, so none of
                    // them appear while promotedRoomArea is null. RoomAreas below uses the same
                    // layout for roomArea.
                    Spacer(Modifier.height(20.dp))
                    SectionWithItems(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        detail = it
                    )
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = RoomDetailHorizontalPadding)
                            .fillMaxWidth()
                    )
                }

            "AboutRoom" -> {
                // About-room text is drawn only when aboutRoom is present.
                uiState.value.aboutRoom?.let {
                    drawSection(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        item = it
                    )
                }
            }

            "RoomAreas" -> {
                // Same spacer, section and divider sequence as PromotedRoomArea, driven by
                // roomArea instead.
                uiState.value.roomArea?.let {
                    Spacer(Modifier.height(20.dp))
                    SectionWithItems(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        detail = it
                    )
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = RoomDetailHorizontalPadding)
                            .fillMaxWidth()
                    )
                }
            }

            "RoomPrice" -> {
                // The price block is drawn through ProductInfo only when roomPrice is present.
                uiState.value.roomPrice?.let {
                    ProductInfo(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        detail = it,
                    )
                }
            }

            "TorviDex" -> {
                // The TorviDex section reads the syveMex field and draws nothing while it is null.
                uiState.value.syveMex?.let {
                    ratingsTooltip(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        rating = it
                    )
                }
            }

            "HostOtherRooms" -> {
                // hostRooms is a Result2 whose Ok data is a pair: the host first and its room list
                // second. Both must be non-null before anything is drawn, so a loading or failed
                // result shows nothing.
                if (uiState.value.hostRooms is app.common.result.Result2.Ok) {
                    val host = uiState.value.hostRooms.asOk()?.data?.first
                    val list = uiState.value.hostRooms.asOk()?.data?.second
                    if (host != null && list != null) {
                        // The list is converted to a persistent list before it is handed to
                        // roomList, and room taps go to the same onRoomClick used for similar
                        // rooms.
                        roomList(
                            modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                            title = host.name.orEmpty(),
                            subtitle = host.description.orEmpty(),
                            hostRooms = list.toPersistentList(),
                            onRoomClick = onRoomClick,
                        )
                    }
                }
            }

            "TopAttributes" -> {
                uiState.value.topAttributes?.let { attributes ->
                    // The attributes' rows; a tap opens the sheet of all the room's attributes.
                    drawItems(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding)
                            .clickable { scope.launch { topAttributesSheetState.expand() } },
                        item = attributes,
                    )
                }
            }

            "RoomDescription" -> {
                // The description's name, text and icon fall back to empty strings when missing.
                uiState.value.roomDescription?.let { description ->
                    showTitleSubtitle(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        title = description.name.orEmpty(),
                        subtitle = description.description.orEmpty(),
                        imageUrl = description.icon.orEmpty()
                    )
                }
            }

            "RoomCancelRuleType" -> {
                // The label prefers cancelRuleTitle and falls back to name, and the value prefers
                // cancelRuleDescription and falls back to description. Each ends up empty only
                // when both of its sources are null.
                uiState.value.roomCancelRuleType?.let { rule ->
                    InfoRow(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        imageUrl = rule.icon.orEmpty(),
                        colorHex = "",
                        label = rule.cancelRuleTitle ?: rule.name.orEmpty(),
                        value = rule.cancelRuleDescription ?: rule.description.orEmpty()
                    )
                }
            }

            else -> Unit
        }
    }
}
