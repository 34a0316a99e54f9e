/*
 * Builds a full-screen image gallery dialog with a horizontal pager of zoomable images, a
 * thumbnail strip, a comment preview and an images/comments toggle, all driven by one PagerState.
 * showGalleryDialog owns the pager, the thumbnail list state and the UI flags, and passes them
 * down. Tapping a thumbnail or a toggle animates the pager, and each page change clears the zoom
 * flag and scrolls the thumbnail strip to the same index. Items from the first CommentGalleryImage
 * onward count as the comment section for the toggles and for the gap in the thumbnail strip. Each
 * page keeps its own zoom state, which reaches the dialog only as a scale through onZoomChanged,
 * and that scale blocks pager swiping while zoomed in.
 */
package gallery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import commentcard.CommentHeader
import review.comment.Comment
import common.RemoteImage
import common.noRippleClickable
import icons2.CloseIcon
import kotlinx.coroutines.launch
import app.theme.LocalAppColors
import app.theme.LocalTypography as LocalAppTypography

/**
 * Critically damped spring (damping ratio 1), so a float animated with it settles without
 * overshoot; the stiffness of 1500 makes it settle quickly.
 */
val zoomSpring = spring<Float>(
    dampingRatio = 1.0f,
    stiffness = 1500f
)
/**
 * Same spring settings as zoomSpring, for offset values.
 */
val panSpring = spring<Float>(
    dampingRatio = 1.0f,
    stiffness = 1500f
)

/**
 * Shows the selected comment's header and body inside a rounded 1dp border. animateContentSize
 * animates the height change when showLabel expands or collapses the body.
 */
@Composable
fun showPreview(
    modifier: Modifier,
    comment: Comment
) {
    val colors = LocalAppColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .border(1.dp, colors.borderColor, RoundedCornerShape(12.dp))
            .padding(8.dp)
    ) {
        CommentHeader(
            Modifier.padding(8.dp),
            colors.textPrimary,
            colors.borderColor,
            comment
        )
        showLabel(text = comment.body)
    }
}

/**
 * Text that is clipped to maxLines with an ellipsis and shows a toggle label when it needs more
 * lines. Once expanded, text longer than scrollThresholdLines is capped at that many lines' height
 * and scrolls. All three state values are keyed on text, so new text starts collapsed and is
 * measured again.
 */
@Composable
fun showLabel(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    scrollThresholdLines: Int = 5,
    style: TextStyle = LocalAppTypography.current.bodyMd,
    color: Color = LocalAppColors.current.textPrimary
) {
    // Flipped only by the toggle label below.
    var isExpanded by remember(text) { mutableStateOf(false) }
    var isOverflowing by remember(text) { mutableStateOf(false) }
    // Zero means not yet measured; it gates the hidden measuring Text.
    var lineCount by remember(text) { mutableIntStateOf(0) }
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
    ) {
        // Invisible pass that measures how many lines the full text needs
        if (lineCount == 0) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = Color.Transparent,
                onTextLayout = { result ->
                    lineCount = result.lineCount
                    isOverflowing = result.lineCount > maxLines
                },
                style = style
            )
        }
        // Continuing the example, an expanded 7-line text with threshold 5 is scrollable; a 4-line
        // text just grows to its full height.
        val isScrollable = isExpanded && lineCount > scrollThresholdLines
        val displayedMaxLines = if (isExpanded) Int.MAX_VALUE else maxLines
        val overflow = if (isExpanded) TextOverflow.Visible else TextOverflow.Ellipsis
        val heightModifier = if (isScrollable) {
            val density = LocalDensity.current
            // The cap is lineHeight in pixels times the threshold, converted back to dp, so about
            // five lines stay visible and the rest is reached by scrolling.
            Modifier
                .heightIn(max = with(density) { (style.lineHeight.toPx() * scrollThresholdLines).toDp() })
                .verticalScroll(scrollState)
        } else {
            Modifier
        }
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().then(heightModifier),
            color = color,
            overflow = overflow,
            maxLines = displayedMaxLines,
            style = style
        )
        // isExpanded is also checked so the collapse label stays visible after expanding.
        if (isOverflowing || isExpanded) {
            val toggleLabel = if (isExpanded) {
                stringResource(2131888230)
            } else {
                stringResource(2131888231)
            }
            Text(
                text = toggleLabel,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable { isExpanded = !isExpanded },
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.captionMd
            )
        }
    }
}

/**
 * Pager that shows one zoomable image per page. Swiping is disabled while isZoomed, so drag
 * gestures go to the image's pan handling instead of changing pages. beyondViewportPageCount keeps
 * one neighbouring page on each side composed.
 */
@Composable
fun showPager(
    images: List<GalleryImage>,
    pagerState: PagerState,
    isZoomed: Boolean,
    onZoomChanged: (Float) -> Unit,
    onTap: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1,
            pageSpacing = 12.dp,
            userScrollEnabled = !isZoomed
        ) { page ->
            val zoomState = remember { ZoomState() }
            // This runs on every page that is still composed, so neighbouring pages reset as well
            // when the current page moves away from them.
            LaunchedEffect(pagerState.currentPage) {
                if (pagerState.currentPage != page) {
                    zoomState.reset()
                }
            }
            // Each page remembers its own ZoomState and resets it once another page becomes
            // current. The state is lost once the page falls out of composition.
            showAnimatedImage(
                url = images[page].url,
                zoomState = zoomState,
                onTap = onTap,
                modifier = Modifier.fillMaxSize(),
                onZoomChanged = onZoomChanged
            )
        }
    }
}

/**
 * Row with an images button and, only when a comment item exists, a comments button. Which one is
 * selected comes from where the current page sits relative to the first comment index.
 */
@Composable
fun showToggles(
    pagerState: PagerState,
    galleryItems: List<GalleryImage>,
    modifier: Modifier
) {
    val scope = rememberCoroutineScope()
    // Index of the first CommentGalleryImage, or null when there is none; indexOfFirst's -1 is
    // mapped to null.
    val commentIndex = remember(galleryItems) {
        galleryItems.indexOfFirst { it is GalleryImage.CommentGalleryImage }.takeIf { it >= 0 }
    }
    // For items [image, image, comment, comment], commentIndex is 2, so pages 0 and 1 select the
    // images button and pages 2 and 3 select the comments button.
    val isOnImages = commentIndex == null || pagerState.currentPage < commentIndex
    Row(
        modifier = modifier
            .background(LocalAppColors.current.surface, RoundedCornerShape(8.dp))
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        showToggleButton(
            text = stringResource(2131887745),
            selected = isOnImages,
            onClick = {
                scope.launch {
                    // Only jumps back to page 0 from the comment section; pressing it while
                    // already on an image leaves the page where it is.
                    if (commentIndex != null && pagerState.currentPage >= commentIndex) {
                        pagerState.animateScrollToPage(0)
                    }
                }
            }
        )
        if (commentIndex != null) {
            showToggleButton(
                text = stringResource(2131888407),
                selected = !isOnImages,
                onClick = {
                    scope.launch { pagerState.animateScrollToPage(commentIndex) }
                }
            )
        }
    }
}

/**
 * Full-screen gallery that opens on the item whose url matches initialImageUrl. It coordinates the
 * pager, thumbnail strip, toggles and title, and a tap on the image hides or shows all of them
 * except the close icon.
 */
@Composable
fun showGalleryDialog(
    items: List<GalleryImage>,
    initialImageUrl: String?,
    title: String,
    background: Color = LocalAppColors.current.backgroundColor,
    color: Color = LocalAppColors.current.textPrimary,
    onDismiss: () -> Unit
) {
    val galleryItems = items
    val initialPage = remember(galleryItems) {
        // Takes the matching item's pagerIndex, not its list position. No match or a null url
        // falls back to page 0.
        val index = galleryItems.firstOrNull { it.url == initialImageUrl }?.pagerIndex ?: -1
        if (index == -1) 0 else index
    }
    // Page count is read from galleryItems, so the pager always has as many pages as the list has
    // items.
    val pagerState = rememberPagerState { galleryItems.size }
    LaunchedEffect(initialPage) {
        // Guards against a pagerIndex outside the list before jumping without animation.
        if (initialPage in galleryItems.indices) {
            pagerState.scrollToPage(initialPage)
        }
    }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    var isZoomed by remember { mutableStateOf(false) }
    var showUi by remember { mutableStateOf(true) }
    // Starts as null so the first run of the effect below also clears zoom and aligns the
    // thumbnail strip.
    var lastPage by remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(pagerState.currentPage) {
        val page = pagerState.currentPage
        // When the page changes, this clears isZoomed (which re-enables swiping) and scrolls the
        // thumbnail row so the current item's thumbnail stays in view. Thumbnail and page indices
        // match because both come from galleryItems.
        if (lastPage != page) {
            isZoomed = false
            if (page in galleryItems.indices) {
                listState.animateScrollToItem(page)
            }
        }
        lastPage = page
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            showPager(
                images = galleryItems,
                pagerState = pagerState,
                isZoomed = isZoomed,
                onZoomChanged = { zoom -> isZoomed = zoom > 1f },
                onTap = { showUi = !showUi },
                modifier = Modifier.fillMaxSize()
            )
            // The toggle bar is only shown when the UI is visible and the list holds at least one
            // comment image.
            val showToggleBar = showUi &&
                galleryItems.filter { it is GalleryImage.CommentGalleryImage }.isNotEmpty()
            AnimatedVisibility(
                visible = showToggleBar,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(vertical = 16.dp)
                    .padding(top = 80.dp),
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                showToggles(pagerState, galleryItems, Modifier)
            }
            // The lambda { it } gives the full content height as the offset, so the thumbnail
            // strip and comment preview slide in from and out to below the bottom edge. Exit
            // timings are shorter than enter timings.
            AnimatedVisibility(
                visible = showUi,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                enter = slideInVertically(tween(380, easing = FastOutSlowInEasing)) { it } +
                    fadeIn(tween(320, easing = LinearOutSlowInEasing)),
                exit = slideOutVertically(tween(280, easing = FastOutLinearInEasing)) { it } +
                    fadeOut(tween(200, easing = FastOutLinearInEasing))
            ) {
                showThumbnailRow(
                    items = galleryItems,
                    currentPage = pagerState.currentPage,
                    highlightColor = color,
                    pagerState = pagerState,
                    state = listState,
                    onClick = { index ->
                        scope.launch { pagerState.animateScrollToPage(index) }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close icon sits outside any AnimatedVisibility, so it stays available after a
            // tap hides the rest of the UI.
            Icon(
                imageVector = CloseIcon.CloseIcon,
                contentDescription = "Close",
                modifier = Modifier
                    .padding(8.dp)
                    .noRippleClickable(onDismiss),
                tint = color
            )
            Spacer(modifier = Modifier.width(6.dp))
            AnimatedVisibility(
                visible = showUi,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                Text(
                    text = title,
                    color = color
                )
            }
        }
    }
}

/**
 * Pill button whose background and text colours animate over 200ms between the selected and
 * unselected palettes. Only the selected state gets a drop shadow.
 */
@Composable
fun showToggleButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val bg by animateColorAsState(
        targetValue = if (selected) LocalAppColors.current.textPrimary
        else LocalAppColors.current.surface,
        animationSpec = tween(200),
        label = "toggle_bg"
    )
    val textColor by animateColorAsState(
        targetValue = if (selected) LocalAppColors.current.onPrimary
        else LocalAppColors.current.textSecondary,
        animationSpec = tween(200),
        label = "toggle_text"
    )
    val shadowModifier = if (selected) {
        modifier.shadow(
            elevation = 4.dp,
            shape = RoundedCornerShape(8.dp),
            ambientColor = Color.Black.copy(alpha = 0.3f),
            spotColor = Color.Black.copy(alpha = 0.3f)
        )
    } else {
        modifier
    }

    // Shadow is applied before background and clickable, so it is drawn under the pill and the
    // padding only adds to the inner touch area.
    Box(
        modifier = shadowModifier
            .background(bg, RoundedCornerShape(8.dp))
            .noRippleClickable(onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            style = LocalAppTypography.current.captionMd
        )
    }
}

/**
 * Thumbnail that grows from 85x70 to 100x85 dp and gains a border when selected; unselected
 * thumbnails get a 40% black overlay on top of the image. The optional overlay is drawn last,
 * above both.
 */
@Composable
fun showThumbnail(
    url: String,
    selected: Boolean,
    borderColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    overlay: (@Composable BoxScope.() -> Unit)? = null
) {
    val animatedBorderColor by animateColorAsState(
        targetValue = if (selected) borderColor else Color.Transparent,
        animationSpec = tween(200),
        label = "thumbnail_border"
    )
    val width by animateDpAsState(
        targetValue = if (selected) 100.dp else 85.dp,
        animationSpec = tween(200),
        label = "thumbnail_size"
    )
    val height by animateDpAsState(
        targetValue = if (selected) 85.dp else 70.dp,
        animationSpec = tween(200),
        label = "thumbnail_size"
    )

    // clip comes before border and background, so the image and overlays are cut to the same 6dp
    // rounded corners as the border.
    Box(
        modifier = modifier
            .size(width, height)
            .clip(RoundedCornerShape(6.dp))
            .border(
                BorderStroke(2.dp, animatedBorderColor),
                RoundedCornerShape(6.dp)
            )
            .background(Color(0xFF1A1A1A), RectangleShape)
            .clickable(onClick = onClick)
    ) {
        RemoteImage(
            url = url,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        if (!selected) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color.Black.copy(alpha = 0.4f),
                        RectangleShape
                    )
            )
        }
        overlay?.invoke(this)
    }
}

/**
 * Thumbnail strip with a preview above it that appears while the current page is a comment item.
 * The strip is kept in sync with the pager through the shared LazyListState.
 */
@Composable
fun showThumbnailRow(
    items: List<GalleryImage>,
    currentPage: Int,
    highlightColor: Color,
    pagerState: PagerState,
    state: LazyListState,
    onClick: (Int) -> Unit,
    modifier: Modifier
) {
    val commentIndex = remember(items) {
        items.indexOfFirst { it is GalleryImage.CommentGalleryImage }.takeIf { it >= 0 }
    }
    var selectedComment by remember { mutableStateOf<Comment?>(null) }
    // Non-comment pages and out-of-range indices give null, which hides the preview.
    LaunchedEffect(pagerState.currentPage) {
        selectedComment =
            (items.getOrNull(pagerState.currentPage) as? GalleryImage.CommentGalleryImage)?.comment
    }

    Column(
        modifier = modifier
    ) {
        if (selectedComment != null) {
            showPreview(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 18.dp),
                comment = selectedComment!!
            )
        }

        LazyRow(
            modifier = modifier
                .height(85.dp),
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            itemsIndexed(items = items) { index, item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Extra gap in front of the first comment image
                    if (index == commentIndex && index > 0) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    showThumbnail(
                        url = item.url,
                        selected = index == currentPage,
                        borderColor = highlightColor,
                        onClick = {
                            onClick(index)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Image that zooms from minScale to maxScale with pinch, pans with drag, resets on double-tap and
 * forwards single taps. Scale and offsets are read from zoomState inside graphicsLayer.
 */
@Composable
fun showAnimatedImage(
    url: String,
    zoomState: ZoomState,
    onTap: () -> Unit,
    modifier: Modifier,
    minScale: Float = 1f,
    maxScale: Float = 5f,
    onZoomChanged: (Float) -> Unit
) {
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .pointerInput(Unit) {
                // Tap and transform detection use separate pointerInput blocks so both can see the
                // same gestures.
                detectTapGestures(
                    onDoubleTap = {
                        scope.launch {
                            // The scale is reported after the reset finishes, so the dialog sees
                            // the value that reset leaves.
                            zoomState.reset()
                            onZoomChanged(zoomState.scale.value)
                        }
                    },
                    onTap = { onTap() }
                )
            }
            .pointerInput(Unit) {
                // The rotation argument is ignored; only pan and pinch zoom are used.
                detectTransformGestures { centroid, pan, zoom, _ ->
                    scope.launch {
                        // Zoom is a factor for this event, so with scale 2 and a pinch factor of 3
                        // the result is 6, which is clamped to 5.
                        val newScale = (zoomState.scale.value * zoom).coerceIn(minScale, maxScale)
                        // The two limits are half the extra width and height of the scaled image.
                        // The scale centres on the box, so with a 1000px-wide box at scale 3 the
                        // image extends 1000px past each side.
                        zoomSettleEffect(zoomState, newScale, pan, size.width * (newScale - 1f) / 2f, size.height * (newScale - 1f) / 2f) {}
                        onZoomChanged(zoomState.scale.value)
                    }
                }
            }
    ) {
        RemoteImage(
            url = url,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Reading the state inside the graphicsLayer block means scale and offset
                    // changes update the drawing layer without recomposing this function.
                    scaleX = zoomState.scale.value
                    scaleY = zoomState.scale.value
                    translationX = zoomState.offsetX.value
                    translationY = zoomState.offsetY.value
                },
            contentScale = ContentScale.Fit
        )
    }
}
