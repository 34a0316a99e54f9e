/*
 * Builds the scrolling room management body and its three bottom sheets. The column shows save
 * progress, images, the room card and details. Below them it shows a loading indicator, a retry
 * failure screen, or the requests section with action buttons. Content reads viewState.value on
 * each composition, so any state copy written by the action classes redraws it. roomDetail picks
 * the main branch and requests picks the lower section; both must leave Loading before anything
 * past the details appears.
 */
package ir.cyvimex.roommanagement

import D.o_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.S1_2
import app.booking.ActionButton
import components.FormProgress
import components.Section
import failure.FailScreen
import i0.t_2
import kotlinx.coroutines.CoroutineScope
import message.errorMessage
import model.RoomInfo
import q0.d_2
import result.Result
import scroll.verticalScrolling
import app.ui2.BottomSheet
import sheet.LoadingIndicator
import sheet.SheetState
import showcase.ShowcaseTarget
import timber.log.Timber
import y.s0_2

/**
 * Takes every dependency once at construction. The three SheetState tabs are shared by the
 * requests section inside the column and by the bottom sheets composed after it.
 */
class RoomManagementScreenLambda(
    private val sheetState: s0_2,
    private val pagerState: o_2,
    private val firstTab: SheetState,
    private val secondTab: SheetState,
    private val thirdTab: SheetState,
    private val imageSelection: MutableState<d_2>,
    private val viewState: MutableState<AvailabilityState>,
    private val roomFragment: RoomManagementFragment,
    private val onRoomAction: ShowcaseManager,
    private val scope: CoroutineScope,
    private val itemCache: t_2<ShowcaseTarget, d_2>,
) {
    @Composable
    fun Content(innerPadding: PaddingValues) {
                // Padding comes before the listener, so it measures the area inside innerPadding.
                // RoomSectionListener is remembered without keys, so it keeps the imageSelection
                // from its first composition.
                Column(
                    modifier = Modifier.padding(innerPadding)
                        .fillMaxWidth(1.0f)
                        .onGloballyPositioned(remember { RoomSectionListener(imageSelection) })
                        .verticalScrolling(sheetState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Drawn before any load check, so save progress stays visible while detail is
                    // loading or has failed.
                    FormProgress(viewState.value.savePriceProgress)

                    // AnimatedContent transitions whenever the images value changes and builds a
                    // new RoomImagesLambda for each shown value.
                    AnimatedContent(viewState.value.images) { images ->
                        RoomImagesLambda(roomFragment).Content(images)
                    }

                    (viewState.value.roomDetail.dataOrNull() ?: viewState.value.room)
                        ?.let {
                            // Prefers loaded detail data and falls back to the room already in
                            // state, so the card can show while detail loads or fails; with
                            // neither, no section appears.
                            Section {
                                RoomSectionLambda(
                                    viewState,
                                    it,
                                    onRoomAction
                                ).Content()
                            }
                        }

                    // Unlike the card, this has no fallback and shows only once roomDetail holds
                    // data.
                    viewState.value.roomDetail.dataOrNull()
                        ?.let {
                            Section {
                                RoomDetailsSectionLambda(
                                    it
                                ).Content()
                            }
                        }

                    val result = viewState.value.roomDetail
                    val calendarResult = viewState.value.requests
                    // If either result is still Loading, only the indicator shows. For example,
                    // detail Fail with requests Loading shows the indicator, not the retry screen.
                    if (calendarResult !is Result.Loading && result !is Result.Loading) {
                        // A detail failure wins over any requests result, and no action buttons
                        // are drawn.
                        if (result is Result.Fail) {
                            val viewModel = roomFragment.viewModel
                            // The remembered retry re-fetches detail, calendar and requests, not
                            // only the failed detail.
                            FailScreen(
                                message = errorMessage(result.error),
                                buttonText = stringResource(R.string.title_button_retry),
                                onClick = remember(viewModel) { ReloadRoomDataRef(viewModel) }
                            )
                        } else if (result is Result.Success) {
                            // Branches are tried top-down, so a Draft room also hides a failed
                            // requests load and no requests retry screen appears for it.
                            when {
                                // Draft rooms show no request section
                                result.data.status == RoomInfo.Status.Draft -> {
                                }

                                // Reached only for rooms that are not Draft; its retry reloads all
                                // three sources.
                                calendarResult is Result.Fail -> {
                                    val viewModel = roomFragment.viewModel
                                    FailScreen(
                                        message = errorMessage(calendarResult.error),
                                        buttonText = stringResource(R.string.title_button_retry),
                                        onClick = remember(viewModel) { RetryLoadRoomDataRef(viewModel) }
                                    )
                                }

                                // Gets both results, itemCache and the same three tab states that
                                // the sheets below use.
                                calendarResult is Result.Success -> {
                                    Section {
                                        RequestsSectionLambda(
                                            viewState,
                                            calendarResult,
                                            onRoomAction,
                                            roomFragment,
                                            scope,
                                            secondTab,
                                            result,
                                            firstTab,
                                            thirdTab,
                                            itemCache
                                        ).Content()
                                    }
                                }
                            }

                            // Drawn whenever detail succeeded, whatever the requests result. Its
                            // position goes to the ShowcaseManager through a listener remembered
                            // per onRoomAction.
                            Column(
                                modifier = Modifier.padding(horizontal = 16.dp)
                                    .onGloballyPositioned(
                                        remember(onRoomAction) { ActionsPositionListener(onRoomAction) }
                                    )
                            ) {
                                val status = result.data.status
                                // Only Draft gets buttons: the first calls
                                // roomFragment.navigateToRoomRegistration and the second runs
                                // DraftSecondaryAction. Other statuses leave the column empty.
                                if (status == RoomInfo.Status.Draft) {
                                    ActionButton(
                                        stringResource(2131887816),
                                        false,
                                        roomFragment::navigateToRoomRegistration
                                    )
                                    ActionButton(
                                        stringResource(2131887808),
                                        false,
                                        remember(roomFragment) { DraftSecondaryAction(roomFragment) }
                                    )
                                } else if (status == RoomInfo.Status.Unknown) {
                                    // Unknown draws no buttons either; the room id is put into the
                                    // string passed to Timber.
                                    Timber.a.k("unknown room-status received! roomId=${roomFragment.args.roomId}")
                                }
                            }
                        }
                    } else {
                        S1_2.a(currentComposer, Modifier.height(36.dp))
                        LoadingIndicator()
                    }

                    S1_2.a(currentComposer, Modifier.height(12.dp))
                }

                // The sheets are composed after the column with pagerState as receiver, each bound
                // to one of the three tabs.
                with(pagerState) {
                    BottomSheet(firstTab) {
                        RoomTabContent(roomFragment, scope, firstTab).Content()
                    }

                    BottomSheet(secondTab) {
                        RoomTabContent2(
                            viewState,
                            roomFragment,
                            scope,
                            secondTab
                        ).Content()
                    }

                    // thirdTab is passed as filterTab, so the sheet reads that tab's visibility
                    // and its refresh action collapses it.
                    BottomSheet(thirdTab) {
                        BottomSheetContentLambda2(
                            viewState,
                            thirdTab,
                            scope,
                            sheetState,
                            roomFragment
                        ).Content()
                    }
                }
            }
}
