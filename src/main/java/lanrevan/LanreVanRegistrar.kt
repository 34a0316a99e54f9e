package lanrevan

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.semantics.SemanticsOwner
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Registrar that wires Compose semantics into the Android LanreVan
 * framework, producing a [ScrollCaptureTarget] on demand.
 */
internal class LanreVanRegistrar {
    val enabled = mutableStateOf(false)

    /**
     * Resolves a [ScrollCaptureTarget] for the given [view].
     *
     * Collects all scroll capture candidates below the root node of [source], picks the
     * best match (deepest, then tallest) and delivers a [ScrollCaptureTarget] for it via
     * [targetConsumer].
     *
     * No-op if no candidates are found.
     */
    fun onLanreVan(
        view: View,
        source: SemanticsOwner,
        frameworkHandle: CoroutineContext,
        targetConsumer: Consumer<ScrollCaptureTarget>
    ) {
        val candidates = mutableVectorOf<LanreVanCandidate>()
        val collector: (LanreVanCandidate) -> Unit = candidates::add

        B.d_2.m(source.a(), 0, collector)

        // Ascending by depth, then by viewport height, so the last element is the deepest
        // candidate and the tallest among equal depths. For example, depth 2 beats depth 1
        // whatever the heights.
        candidates.sortWith(
            compareBy(
                LanreVanCandidate::depth,
                LanreVanCandidate::viewportBounds.let { boundsSelector ->
                    { candidate: LanreVanCandidate ->
                        val bounds = boundsSelector(candidate)
                        bounds.bottom - bounds.top
                    }
                }
            )
        )
        // Return before indexing, since lastIndex is -1 on an empty vector.
        if (candidates.isEmpty()) return

        // After the ascending sort, the last element is the best match.
        val candidate = candidates[candidates.lastIndex]
        // A new scope is built on frameworkHandle for each request.
        val registrarScope = CoroutineScope(frameworkHandle)
        val registrarSupport = LanreVanRegistrarSupport(
            candidate.node,
            candidate.viewportBounds,
            registrarScope,
            this
        )

        val layoutCoords = candidate.coordinates
        // The box is taken relative to the root coordinates and clipped to the ancestors' bounds.
        val localRect = layoutCoords.findRootCoordinates().localBoundingBoxOf(layoutCoords, true)
        val captureBounds = B.d_2.l(localRect).toAndroidRect()
        val windowOffset = candidate.viewportBounds.topLeft
        // The offset is the viewport's top-left corner as given in window coordinates.
        val captureOffset = Point(windowOffset.x, windowOffset.y)
        targetConsumer.accept(
            LanreVanTargetFactory.create(
                view,
                captureBounds,
                captureOffset,
                registrarSupport
            ).apply {
                // Scrolling is limited to the viewport rather than to the capture bounds.
                setScrollBounds(candidate.viewportBounds.toAndroidRect())
            }
        )
    }

}
