/*
 * Shows the view model's paged comments in a lazy list, with an empty-state placeholder, a bottom
 * sheet for one selected comment and a top snackbar for reply results. Scrolling drives paging:
 * once the last loaded item is visible, the next page is requested if more exist. The selected
 * comment is local state that the list and the sheet share through getter and setter lambdas, and
 * the sheet is composed only while a selection exists. Each change of replyResult to Ok or Error
 * shows one short snackbar.
 */
package comments.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.PagedState
import app.common.result.Result2
import app.compose2.Button
import app.flowstate.collectAsStateWithLifecycle
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import androidx.compose.foundation.Image
import ir.cyvimex.app.R
import app.ui2.BottomSheet
import app.ui2.EmptyStateIllustration
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import ir.cyvimex.comment.CommentViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import review.comment.Comment
import review.comment.RoomMedia

@Composable
fun CommentsListScreen(
    viewModel: CommentViewModel,
    onMediaClick: (RoomMedia) -> Unit,
) {
    val context = LocalContext.current
    val snackbarState = remember {
        GenericSnackbarHostState<Result2<String>>()
    }
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val listState = rememberLazyListState()
    //Selected comment shown in the BottomSheet
    var item by remember { mutableStateOf<Comment?>(null) }
    //listen to scroll
    val renderInfo = remember { derivedStateOf { listState.layoutInfo } }
    // The end-of-list check: with totalItemsCount 20 and last visible index 19, 19 + 1 = 20 gives
    // true; with nothing visible it is -1 + 1 = 0, true only for an empty list.
    // distinctUntilChanged plus filter fire once each time the end comes into view, not on every
    // frame while it stays there.
    LaunchedEffect(key1 = renderInfo) {
        snapshotFlow { renderInfo.value }
            .map { it.totalItemsCount == (it.visibleItemsInfo.lastOrNull()?.index ?: -1) + 1 }
            .distinctUntilChanged()
            .filter { it }
            .collectLatest {
                // Reads uiState.value instead of the composed state, because this effect is
                // launched once (renderInfo is remembered) and its captured state would stay at
                // the first composition's value.
                val pagedState = viewModel.uiState.value.comments
                if (pagedState.hasMore)
                    // The current page count is passed as the page to load, so with 2 pages loaded
                    // it asks for page 2.
                    viewModel.loadPage(pagedState.pageCount)
            }
    }

    //Collect result
    val scope = rememberCoroutineScope()
    // Reruns only when replyResult changes, so the same result repeated shows no second snackbar;
    // any value other than Ok or Error shows nothing.
    LaunchedEffect(key1 = state.replyResult) {
        val error = state.replyResult
        when (error) {
            is Result2.Ok<*> -> {
                // The Ok payload is replaced by the localized done string, while an Error keeps
                // its original error.
                snackbarState.showSnackbarShort(
                    Result2.Ok(context.getString(R.string.done))
                )
            }

            is Result2.Error -> snackbarState.showSnackbarShort(
                Result2.Error(error.error)
            )

            else -> {}
        }
    }

    //Empty State
    if (state.comments is PagedState.PopulatedState
        && state.comments.getItems().isEmpty()
    )
        // The placeholder appears only for a populated state with zero items; the list below is
        // still composed in every case.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Button(
                text = stringResource(id = R.string.no_comment_yet),
                content = { Image(EmptyStateIllustration.getFlowEmptyState, contentDescription = null) }
            )
        }
    //List
    BoxWithConstraints {
        // The sheet starts collapsed, with collapsed and expanded as its only two anchors.
        val bottomSheetState = rememberBottomSheetState(
            initialValue = SwipeableAnchor.CollapsedAnchor(),
            false,
            anchors = setOf(
                SwipeableAnchor.CollapsedAnchor(),
                SwipeableAnchor.ExpandedAnchor()
            ),
            true
        )
        LazyColumn(
            modifier = Modifier
                .padding(
                    horizontal = 6.dp
                )
                .fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // item is passed as a getter so the list reads the current selection when it runs, and
            // selectItem writes the same state the sheet reads.
            commentsList(
                state,
                onMediaClick = onMediaClick,
                animationScope = scope,
                bottomSheetState = bottomSheetState,
                item = { item },
                selectItem = { item = it }
            )
        }
        // The sheet exists only while a comment is selected; its content can clear the selection
        // through selectItem, which removes it.
        if (item != null) {
            //BottomSheet
            BottomSheet(
                sheetState = bottomSheetState,
                content = {
                    CommentsBottomSheetContent(
                        sheetState = bottomSheetState,
                        state = state,
                        viewModel = viewModel,
                        scope = scope,
                        item = { item },
                        selectItem = { item = it }
                    )
                }
            )
        }

        // Placed last and top-center so it draws above the list and the sheet; the dismiss action
        // is remembered so the same instance is kept across recompositions.
        GenericSnackbarHost(
            hostState = snackbarState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = remember { DismissSnackbarAction(snackbarHostState = snackbarState) },
        ) {
            CommentsSnackbarHostContent(snackbarState, it)
        }
    }
}
