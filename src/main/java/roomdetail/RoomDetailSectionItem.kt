package roomdetail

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import comments.CommentEntry
import app.dictionary.ui.GuaranteeBottomSheet
import components.InfoRow
import components.ItemCard
import app.dictionary.ui.ItemList
import components.LabeledDetailRow
import app.dictionary.ui.LocationPicker
import app.dictionary.ui.ProductInfo
import components.SectionWithItems
import components.SimilarRoomsState
import components.TitleCard
import components.drawLabeledRow
import components.drawSection
import components.drawSectionWithSpacing
import components.imageGallery
import components.ratingsTooltip
import components.roomList
import components.showHeader
import components.showHostProfileCard
import components.showHostSection
import components.titleAndSubtitle
import datepicker.NightlyCalendarSection
import app.ui2.ArrowIconType
import app.ui2.IconTextButton
import designsystem.ModalSheetState
import geo.MapPoint
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.pdp.PdpSection
import app.model.pdp.RoomDetail
import review.Comment
import reviewui.CommentCard
import textutil.localizeDigits
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * This adds one lazy item per entry in `sections`, in list order. Each item's content is read from
 * `uiState`, not from the section itself; the section contributes only its type key. Two scopes
 * are passed: `scope` launches the host-rooms load and the top-attributes sheet, while
 * `coroutineScope` opens the guarantee and calendar sheets.
 */
fun LazyListScope.roomDetailSectionItem(
    sections: ArrayList<PdpSection>,
    onPhotoClick: (Int) -> Unit,
    onRoomShareClick: (String) -> Unit,
    scope: CoroutineScope,
    viewModel: RoomDetailV2ViewModel,
    topAttributesSheetState: ModalSheetState,
    onMapClick: (Double, Double) -> Unit,
    roomDetail: RoomDetail,
    coroutineScope: CoroutineScope,
    calendarSheetState: ModalSheetState,
    onHostFullProfileClick: (String) -> Unit,
    onRoomClick: (String) -> Unit,
    onSimilarRoomClick: (String) -> Unit,
    uiState: MutableState<RoomDetailV2State>,
    isCheckInCheckboxChecked: MutableState<Boolean>,
    guaranteeSheetState: ModalSheetState,
    onCommentClick: (Comment) -> Unit,
    onRoomCommentClick: () -> Unit
) {
    // Items are addressed by index with no key, so Compose tracks them by position. Reordering or
    // inserting sections re-associates item state by position.
    items(sections.size) { index ->
        val section = sections[index]
        // Each section is drawn according to its type key; unknown types draw nothing.
        when (section.sectionType) {

            "Header" -> showHeader(
                modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                header = uiState.value.header,
                onRoomShareClick = onRoomShareClick
            )

            "Images" -> imageGallery(
                imagesData = uiState.value.images,
                imageTags = uiState.value.imageTags,
                imageLabels = uiState.value.imageLabels,
                onPhotoClick = onPhotoClick,
                onRoomShareClick = onRoomShareClick
            )

            "PromotedCynoVo" -> {
                // Either a null `promotedCynoVo` or a null `items` list hides this
                // section.
                uiState.value.promotedCynoVo?.items?.let { productItems ->
                    ItemList(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        items = productItems
                    )
                }
            }

            "RoomGuarantee" -> {
                // A null guarantee skips the row entirely. A present guarantee with a null name or
                // description shows empty text instead.
                uiState.value.roomGuarantee?.let { guarantee ->
                    GuaranteeBottomSheet(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        guarantee = guarantee.name.orEmpty(),
                        guaranteeDescription = guarantee.description.orEmpty(),
                        onGuaranteeClick = {
                            coroutineScope.launch { guaranteeSheetState.show() }
                        }
                    )
                }
            }

            "HostProfile" -> {
                // Both profiles must be present. The `!!` reads below depend on this check. If the
                // host profile has null items, the card still appears with an empty room list.
                if (uiState.value.hostFullProfile != null && uiState.value.hostProfile != null) {
                    showHostProfileCard(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        host = uiState.value.hostFullProfile!!,
                        rooms = uiState.value.hostProfile!!.items?.toPersistentList()
                            ?: persistentListOf(),
                        onRoomsClick = {
                            scope.launch { viewModel.loadGarviFen() }
                        }
                    )
                }
            }

            "HostFullProfile" -> {
                // Unlike `HostProfile`, this card needs only the full profile, so it can appear
                // even when `hostProfile` is null.
                if (uiState.value.hostFullProfile != null) {
                    ItemCard(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        cardProperties = uiState.value.hostFullProfile!!,
                        onCardClick = onHostFullProfileClick
                    )
                }
            }


            "RoomComments" -> {
                CommentEntry(
                    horizontalPadding = RoomDetailHorizontalPadding,
                    entries = uiState.value.roomComments
                )
                Spacer(Modifier.height(12.dp))
                Column(modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding)) {
                    // When `commentItems` yields null, no cards are drawn. The entry row, the
                    // spacer above and the divider below still render.
                    uiState.value.commentItems.get()?.let { comments ->
                        for (comment in comments) {
                            CommentCard(
                                comment = comment,
                                showReplies = false,
                                onClick = { onCommentClick(it) }
                            )
                            // Every card, including the last, is followed by a 12 dp gap. With 2
                            // comments this adds 2 gaps.
                            Spacer(Modifier.height(12.dp))
                        }
                    }
                }
                // The "see all" button appears only when the reported total is above 3. A null
                // count never shows it, whatever number of cards was drawn above.
                uiState.value.roomCommentsCount?.let { count ->
                    if (count > 3) {
                        IconTextButton(
                            text = localizeDigits(
                                stringResource(R.string.see_all_comments, count)
                            ),
                            iconType = ArrowIconType.Forward,
                            onClick = onRoomCommentClick
                        )
                    }
                }
                // The divider closes the comments section whether or not any comments or a button
                // were drawn.
                Divider(modifier = Modifier.fillMaxWidth())
            }

            "RoomRate" ->{

            }

            "RoomTime" -> {
                uiState.value.roomTime?.let { roomTime ->
                    TitleCard(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        property = roomTime
                    )
                }
            }

            "DraleRo" -> {
                uiState.value.talroRia?.let { facilities ->
                    LabeledDetailRow(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        items = facilities
                    )
                }
            }

            "BTS" ->
                uiState.value.commentsMedia?.let { mediaModel ->
                    showHostSection(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        mediaModel = mediaModel
                    )
                }


            "Map" -> {
                // The map appears only when latitude, longitude and `useOsm` are all non-null. Any
                // single missing value hides the whole section. A missing address becomes an empty
                // string rather than hiding the map.
                uiState.value.location?.let { location ->
                    location.takeIf { it.latitude != null && it.longitude != null && uiState.value.useOsm != null }?.let { validLocation ->
                        LocationPicker(
                            modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                            location = MapPoint(validLocation.latitude!!, validLocation.longitude!!),
                            useOsm = uiState.value.useOsm!!,
                            address = validLocation.neshanMapAddress.orEmpty(),
                            mapLabel = uiState.value.mapLabel,
                            onMapClick = onMapClick
                        )
                    }
                }
            }

            "RoomHostRule" ->
                uiState.value.hostRules?.let {
                    drawSectionWithSpacing(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        rule = it
                    )
                }


            "SimilarRooms" -> {
                // This is always emitted, even with no data. The similar-rooms state value is
                // handed over as is, and retry and favourite actions are routed to the view model.
                SimilarRoomsState(
                    savedCards = uiState.value.similarRooms,
                    onSimilarRoomClick = onSimilarRoomClick,
                    onRetry = { viewModel.retrySimilarRooms() },
                    onFavoriteClick = { viewModel.onSimilarRoomFavoriteClick(it) },
                    onRoomClick = onRoomClick
                )
            }

            "RoomCalendar" -> {
                // A null status counts as active, so the calendar is attempted when the status is
                // missing. Only an explicit false leads to the "not booked" text and the
                // unavailable placeholder below.
                val isReserved = roomDetail.status?.isActive ?: true
                if (!isReserved) {
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.room_not_booked),
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.title
                    )
                    // The fixed 100 dp height keeps roughly the calendar's footprint, so the
                    // layout below does not jump when the calendar is unavailable.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .padding(horizontal = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.calendar_unavailable),
                            color = LocalAppColors.current.textHint,
                            style = LocalAppTypography.current.body
                        )
                    }
                } else {
                    // The calendar appears only when the calendar data is a success that carries
                    // non-null data. While loading, on failure, or with null data, this section
                    // draws nothing and no placeholder is shown. hasDescription is true only when
                    // the loaded room detail has a non-blank price description.
                    uiState.value.roomCalendarData.successOrNull()?.data?.let { calendarItems ->
                        NightlyCalendarSection(
                            modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                            isCheckInConfirmed = isCheckInCheckboxChecked.value,
                            hasDescription = !uiState.value.roomDetail.successOrNull()?.data?.price?.description.isNullOrBlank(),
                            timeItems = calendarItems,
                            selectedDates = uiState.value.dateSelection,
                            onSelectDay = { viewModel.onDaySelected(it) },
                            onToggleCheckIn = { viewModel.onCheckInToggled(it) },
                            onClearSelection = { viewModel.clearDateSelection() },
                            onAddRule = {
                                coroutineScope.launch { calendarSheetState.show() }
                            }
                        )
                    }

                }
            }

            "PromotedRoomArea" ->
                uiState.value.promotedRoomArea?.let {
                    // The spacer and divider are inside the `let`, so a null `promotedRoomArea`
                    // leaves no gap or line behind.
                    Spacer(Modifier.height(20.dp))
                    SectionWithItems(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        section = it
                    )
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = RoomDetailHorizontalPadding)
                            .fillMaxWidth()
                    )
                }

            "AboutRoom" -> {
                uiState.value.aboutRoom?.let {
                    drawSection(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        rule = it
                    )
                }
            }

            "RoomAreas" -> {
                uiState.value.roomArea?.let {
                    // The spacing and divider are drawn only with the area data, the same as for
                    // `PromotedRoomArea`.
                    Spacer(Modifier.height(20.dp))
                    SectionWithItems(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        section = it
                    )
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = RoomDetailHorizontalPadding)
                            .fillMaxWidth()
                    )
                }
            }

            "RoomPrice" -> {
                uiState.value.roomPrice?.let {
                    ProductInfo(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        room = it,
                    )
                }
            }

            "TorviDex" -> {
                uiState.value.syveMex?.let {
                    ratingsTooltip(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        data = it
                    )
                }
            }

            "HostOtherRooms" -> {
                // The host and the room list must both be non-null. A present value with a null
                // half draws nothing.
                if (uiState.value.garviFen.isPresent()) {
                    val host = uiState.value.garviFen.get()?.first
                    val list = uiState.value.garviFen.get()?.second
                    if (host != null && list != null) {
                        roomList(
                            modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                            hostName = host.name.orEmpty(),
                            hostLabel = host.description.orEmpty(),
                            garviFen = list.toPersistentList(),
                            onRoomClick = onRoomClick,
                        )
                    }
                }
            }

            "TopAttributes" -> {
                // Tapping the row opens the top-attributes sheet on `scope`, not on
                // `coroutineScope`.
                uiState.value.topAttributes?.let { attributes ->
                    drawLabeledRow(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        infoItemEntity = attributes,
                        onTopAttributesClick = {
                            scope.launch { topAttributesSheetState.show() }
                        },
                    )
                }
            }

            "RoomDescription" -> {
                // A missing name or description becomes an empty string; only a null
                // `roomDescription` hides the section.
                uiState.value.roomDescription?.let { description ->
                    titleAndSubtitle(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        title = description.name.orEmpty(),
                        subtitle = description.description.orEmpty()
                    )
                }
            }

            "RoomCancelRuleType" -> {
                uiState.value.roomCancelRuleType?.let { rule ->
                    InfoRow(
                        modifier = Modifier.padding(horizontal = RoomDetailHorizontalPadding),
                        info = rule
                    )
                }
            }

            else -> Unit
        }
    }
}
