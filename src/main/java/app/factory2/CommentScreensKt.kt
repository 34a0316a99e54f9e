/*
 * Builds the images preview screen: RoomScreen turns the room names and the view model's comment
 * images into one flat RoomItem list and starts a job tied to the list state and a count. A
 * Scaffold holds Scaffolding as its top bar and GuestListContent as its body, which draws that
 * list. CommentItem draws one guest comment with its images.
 */
package app.factory2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.LocalAppColors
import commentcard.CommentHeader
import app.ui2.ClickableModifier
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import app.ui2.GlideImage
import kotlinx.coroutines.CoroutineScope
import review.comment.Comment as Comment2
import review.comment.RoomMedia
import java.util.ArrayList

/**
 * Shows the comment's header, then each of its media as a cropped image 300 to 350 dp tall;
 * tapping an image calls onClick with that media.
 */
@Composable
fun CommentItem(
    modifier: Modifier = Modifier,
    comment: Comment2,
    onClick: (RoomMedia) -> Unit,
) {
    Column(modifier) {
        CommentHeader(
            Modifier.padding(8.dp),
            LocalAppColors.current.textPrimary,
            LocalAppColors.current.border,
            comment,
        )
        // With an empty commentMedia only the header and the trailing 16 dp spacer are drawn.
        for (media in comment.commentMedia) {
            val url = media.mediaLargeImage
            val onMediaClick = { onClick(media) }
            GlideImage(
                url,
                Modifier
                    .fillMaxWidth(1.0F)
                    .wrapContentHeight()
                    .heightIn(300.dp, 350.dp)
                    .ClickableModifier(onMediaClick),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.height(2.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * The UI state is collected with lifecycle awareness, so collection pauses while the lifecycle is
 * below STARTED.
 */
@Composable
fun RoomScreen(
    room: ImagePreviewViewModel,
    roomNames: ArrayList<String>,
    title: String,
    onBackClick: () -> Unit,
    openImageGallery: (electricityId: String, title: String) -> Unit,
) {
    val uiState = room.uiStateFlow.collectAsStateWithLifecycle()
    val scope: CoroutineScope = rememberCoroutineScope()
    val listState: LazyListState = rememberLazyListState()
    val comments = uiState.value.commentImages
    // A null list counts the same as an empty one; hasComments then decides whether the tab row is
    // shown.
    val noComments = comments == null || comments.isEmpty()
    val hasComments = !noComments
    val commentImages = uiState.value.commentImages
    // Recomputed only when roomNames or commentImages change. Room images come first with indices
    // 0 to n-1, then, only if there are comments, one Separator and one GuestItem per comment.
    val items =
        remember(roomNames, commentImages) {
            roomNames.let { names ->
                val result = mutableListOf<RoomItem>()
                var roomIndex = 0
                for (name in names) {
                    // roomIndex can only go negative by wrapping past Int.MAX_VALUE, and this
                    // check turns that into an exception.
                    if (roomIndex < 0) {
                        throw ArithmeticException("Index overflow has happened.")
                    }
                    result.add(RoomItem.RoomImage(name, roomIndex))
                    roomIndex++
                }
                if (!noComments) {
                    result.add(RoomItem.Separator)
                    // The state is read again here; if it is null now, the Separator stays but no
                    // comments follow it.
                    val currentComments = uiState.value.commentImages
                    if (currentComments != null) {
                        var commentIndex = 0
                        for (comment in currentComments) {
                            if (commentIndex < 0) {
                                throw ArithmeticException("Index overflow has happened.")
                            }
                            // Guest indices start at roomNames.size - 1, so with 3 rooms the
                            // comments get 2, 3 and 4; ItemKeyFunction still keeps them apart from
                            // rooms by the guest_ and room_ prefixes.
                            result.add(RoomItem.GuestItem(roomNames.size - 1 + commentIndex, comment))
                            commentIndex++
                        }
                    }
                }
                result.toList()
            }
        }
    // One more than the number of rooms, so 3 rooms give 4. It keys the launched job and reaches
    // the tab row as its index.
    val count =
        remember(roomNames) {
            roomNames.size + 1
        }
    // Remembered once and shared by the launched job and the tab row's page handler.
    val indexState =
        remember {
            mutableIntStateOf(0)
        }
    val visibleState =
        remember {
            mutableStateOf(false)
        }
    // When listState or count changes, the running job is cancelled and imagesPreviewScreenJob
    // starts again.
    LaunchedEffect(listState, count) {
        imagesPreviewScreenJob(listState, count, visibleState, indexState)
    }
    // The Scaffold's innerPadding keeps the body clear of the top bar.
    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            Scaffolding(onBackClick)
        },
    ) { innerPadding ->
        GuestListContent(
            innerPadding,
            hasComments,
            listState,
            items,
            openImageGallery,
            title,
            scope,
            count,
            indexState,
            visibleState,
        )
    }
}

/** The images preview's top bar: its title and a back arrow that runs [onBackClick]. */
@Composable
fun Scaffolding(onBackClick: () -> Unit) {
    TopAppBar(
        title = { ImagePreviewLambdas.primaryLambda() },
        navigationIcon = {
            IconButton(onClick = onBackClick) { ImagePreviewLambdas.secondaryLambda() }
        },
    )
}
