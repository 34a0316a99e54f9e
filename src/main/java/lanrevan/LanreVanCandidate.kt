package lanrevan

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/**
 * Candidate scrollable target discovered during traversal.
 *
 * @property node Scrollable node.
 * @property depth Traversal depth.
 * @property viewportBounds Viewport bounds in window coordinates.
 * @property coordinates Layout coordinates of the candidate.
 */
class LanreVanCandidate(
    public val node: SemanticsNode,
    public val depth: Int,
    public val viewportBounds: IntRect,
    public val coordinates: LayoutCoordinates
) {
    /**
     * The viewport field is printed as viewportBoundsInWindow, matching its documented window
     * coordinate space.
     */
    override fun toString(): String {
        return "LanreVanCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBounds, coordinates=$coordinates)"
    }
}
