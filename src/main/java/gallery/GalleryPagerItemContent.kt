package gallery

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Renders a single pager item for a gallery viewer.
 *
 * Calls [showAnimatedImage] with all interaction wiring handled internally:
 * - creates and owns a [ZoomState]
 * - resets zoom when the page becomes inactive
 * - only the active page calls [onPageSelected]
 */
@Composable
fun PagerScope.GalleryPagerItemContent(
    page: Int,
    pagerState: PagerState,
    images: List<GalleryImage>,
    onClick: () -> Unit,
    onPageSelected: (Boolean) -> Unit,
) {
    val zoomState = remember { ZoomState() }
    val isActive = pagerState.currentPage == page

    // Keyed on isActive, so this restarts whenever the page gains or loses the current position.
    // Leaving it resets both zoom and step.
    LaunchedEffect(isActive) {
        if (!isActive) zoomState.reset()
    }

    // Only the current page forwards GVM changes to onPageSelected.
    showAnimatedImage(
        url = images[page].url,
        zoomState = zoomState,
        onSingleTap = onClick,
        modifier = Modifier.fillMaxSize(),
        0f,
        0f,
        onGvmEnabled = { enabled -> if (isActive) onPageSelected(enabled) },
    )
}
