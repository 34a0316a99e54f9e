package roomdetail

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.datepicker.NightlyCalendarSection
import app.dictionary.ui.bookingSection
import ir.cyvimex.app.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.res.stringResource
import app.common.text.toPersianDigits
import app.ui2.ArrowIconType
import app.ui2.IconTextButton
import comments.CommentEntry
import reviewui.CommentCard
import app.model.pdp.RoomDetail
import app.theme.toIntSafe
import app.ui2.BottomSheet
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import app.ui2.ClickableModifier
import app.ui2.GlideImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import review.comment.RoomMedia

/**
 * The loaded room's page, one list item a section of the page in the page's order (as
 * BoxWithConstraintsContent's list has them, so RoomDetailEvent.ScrollToSection finds them): the
 * header section shows the room's name (the header's, or the room info's) and description, the
 * images section the room's images side by side (a click opens the images preview), the calendar
 * section the priced calendar (NightlyCalendarSection, as RoomDetailSectionItem draws it, with its
 * guide's sheet); the other sections are not drawn yet (their components wait in
 * build/sources/S25-pdp-ui.wip). Under the list, the booking
 * bar as BoxWithConstraintsContent draws it (price, Book through CalendarButtonAction) and the
 * nightly stay's sheet (RoomActionBar) that Book opens for a nightly stay without picked dates.
 */
@Composable
fun BoxWithConstraintsScope.RoomDetailV2Content(
    contentScope: CoroutineScope,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    state: State<RoomDetailV2State>,
    isTopBarExpanded: MutableState<Boolean>,
    onMoreCommentClicked: () -> Unit,
    onCallToSupportClick: () -> Unit,
    onVirtualTourClick: (String) -> Unit,
    onMediaClick: (RoomMedia) -> Unit,
    navigateToGallery: (String) -> Unit,
    onHostInfoClick: (Long) -> Unit,
    onRoomClicked: (Long?) -> Unit,
    onMoreSimilarRoomsClicked: (String) -> Unit,
    onMapClicked: (lat: Double, lng: Double) -> Unit,
    room: RoomDetail?,
    viewModel: RoomDetailV2ViewModel,
) {
    val detailSheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), skipHalfExpanded = true, enableBackHandler = true)
    val guideSheet = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), enableBackHandler = true)
    val header = state.value.headerSection
    val title = header?.name ?: room?.roomInfo?.roomName.orEmpty()
    Column {
        LazyColumn(modifier = Modifier.weight(1.0f).fillMaxWidth(), state = lazyListState) {
            itemsIndexed(room?.pdpSections.orEmpty(), key = { index, section -> "${section.sectionType}_$index" }) { _, section ->
                when (section.sectionType) {
                    "Header" -> Column {
                        Text(text = title, modifier = Modifier.padding(defaultPadding))
                        header?.description?.takeIf { it.isNotBlank() }?.let { description ->
                            Text(text = description, modifier = Modifier.padding(horizontal = defaultPadding))
                        }
                    }
                    "Images" -> LazyRow {
                        itemsIndexed(state.value.images, key = { index, _ -> "image_$index" }) { _, media ->
                            GlideImage(
                                media.mediaLargeImage,
                                Modifier
                                    .fillParentMaxWidth()
                                    .height(240.dp)
                                    .padding(top = 8.dp)
                                    .ClickableModifier { onMediaClick(media) },
                                contentScale = ContentScale.Crop,
                                contentDescription = media.description,
                            )
                        }
                    }
                    // As RoomDetailSectionItem draws it: the priced calendar once loaded; its
                    // guide button opens the calendar guide's sheet.
                    "RoomCalendar" -> state.value.calendarData.asOk()?.data?.let { calendarItems ->
                        NightlyCalendarSection(
                            modifier = Modifier.padding(horizontal = defaultPadding),
                            isDayPriceVisible = isTopBarExpanded.value,
                            isNightlyStatusVisible = !room?.price?.nightlyComment.isNullOrBlank(),
                            days = calendarItems,
                            dateSelection = state.value.dateSelection,
                            onDaySelect = { viewModel.onDaySelected(it) },
                            onToggleNightlyStatus = { viewModel.onCheckInToggled(it) },
                            onClearDateSelection = { viewModel.clearDateSelection() },
                            onShowCalendarGuideClicked = { coroutineScope.launch { guideSheet.expand() } }
                        )
                    }
                    // As RoomDetailSectionItem draws it: the comments' head, a card a loaded comment (a
                    // click opens its first image), and "see all" (the comment screen's list of the
                    // room) when the page counts more than 3.
                    "RoomComments" -> Column {
                        CommentEntry(horizontalPadding = defaultPadding, entries = state.value.roomComments)
                        Column(modifier = Modifier.padding(horizontal = defaultPadding)) {
                            state.value.roomComments.asOk()?.data?.forEach { comment ->
                                CommentCard(comment = comment, showReplies = false, onClick = { c ->
                                    c.commentMedia.firstOrNull()?.mediaLargeImage?.let(navigateToGallery)
                                })
                                Spacer(Modifier.height(12.dp))
                            }
                            state.value.roomCommentsCount?.takeIf { it > 3 }?.let { count ->
                                IconTextButton(
                                    text = stringResource(R.string.see_all_comments, count).toPersianDigits(),
                                    icon = ArrowIconType.Forward,
                                    onClick = onMoreCommentClicked
                                )
                            }
                        }
                    }
                }
            }
        }

        // As BoxWithConstraintsContent: the discount's flag and percent, the price after discount
        // and the base price; dates count as picked only when both range ends are set.
        bookingSection(
            isCredit = room?.price?.totalDiscountValue.let { (it ?: 0f) > 0f },
            amount = app.common.result.UInt((room?.price?.afterDiscount ?: toIntSafe(0.0)).toInt()),
            count = room?.price?.basePrice?.toInt() ?: 0,
            limit = room?.price?.totalDiscountValue ?: 0f,
            selected = state.value.dateSelection.rangeStart() != null &&
                    state.value.dateSelection.rangeEnd() != null,
            onBookingButtonClicked = CalendarButtonAction(room, contentScope, viewModel, state, detailSheet)
        )
    }

    BottomSheet(detailSheet) { RoomActionBar(room, viewModel, coroutineScope, detailSheet)() }
    BottomSheet(guideSheet) { BottomSheetContent2(room, coroutineScope, guideSheet)() }
}
