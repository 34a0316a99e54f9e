/*
 * Checks component rules: SwipeableState's checks on its anchor set and initial value, and anchors
 * kept through a Bundle. It also checks findSnapPoint's choice of anchor from position and
 * velocity, and ThousandsSeparatorTransformation's grouping and cursor mapping. Last, it checks
 * when SpaceViewModel writes its height to a FixedHeightView.
 */
package app

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui2.SwipeableAnchor.CollapsedAnchor
import app.ui2.SwipeableAnchor.ExpandedAnchor
import app.ui2.SwipeableAnchor.HalfExpandedAnchor
import app.ui2.FixedHeightView
import app.ui2.SpaceViewModel
import app.ui2.SwipeableState
import androidx.test.core.app.ApplicationProvider
import app.ui2.ThousandsSeparatorTransformation
import app.ui2.findSnapPoint
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ComponentRulesTest {

    /**
     * Only the anchors and the initial value vary. The other arguments are fixed to false, a
     * default SpringSpec and a lambda that always returns true.
     */
    private fun sheet(anchors: Set<app.ui2.SwipeableAnchor>, initial: app.ui2.SwipeableAnchor = CollapsedAnchor()) =
        SwipeableState(anchors, false, initial, SpringSpec(), { true })

    @Test
    fun sheetStateRejectsIncompleteOrInconsistentAnchors() {
        // The sets expected to throw are the collapsed anchor alone, the expanded anchor alone, an
        // initial value missing from the set, and a half-expanded fraction of 0.8 above an
        // expanded one of 0.6.
        assertThrows(IllegalStateException::class.java) { sheet(setOf(CollapsedAnchor())) }
        assertThrows(IllegalStateException::class.java) { sheet(setOf(ExpandedAnchor()), ExpandedAnchor()) }
        assertThrows(IllegalStateException::class.java) {
            sheet(setOf(CollapsedAnchor(), ExpandedAnchor()), HalfExpandedAnchor())
        }
        assertThrows(IllegalStateException::class.java) {
            sheet(setOf(CollapsedAnchor(), HalfExpandedAnchor(0.8f), ExpandedAnchor(0.6f)))
        }
        // A rebuilt anchor equals the one in the set, so it is accepted as the initial value.
        assertEquals(CollapsedAnchor(56f), sheet(setOf(CollapsedAnchor(56f), ExpandedAnchor()), CollapsedAnchor(56f)).currentValue)
    }

    @Test
    fun anchorsSurviveTheBundleRoundTripAndUnknownTypesFail() {
        for (anchor in listOf(CollapsedAnchor(56f), ExpandedAnchor(0.9f), HalfExpandedAnchor(0.4f))) {
            // Each anchor type with a non-default value must come back equal after toBundle and
            // fromBundle. A bundle that holds only a value and no type is expected to throw.
            assertEquals(anchor, SwipeableState.fromBundle(SwipeableState.toBundle(anchor)))
        }
        assertThrows(IllegalStateException::class.java) { SwipeableState.fromBundle(bundleOf("value" to 1f)) }
    }

    @Test
    fun snapPointFollowsThresholdAndVelocity() {
        val anchors = setOf(0f, 100f)
        val half = { _: Float, _: Float -> 50f }
        // The threshold is 50 between anchors 0 and 100 and the velocity limit is 125. With no
        // velocity, 30 settles at 0 and 60 at 100. A velocity of 200 carries 30 forward to 100,
        // and -200 carries 70 from a current 100 back to 0.
        assertEquals(0f, findSnapPoint(30f, 0f, anchors, half, 0f, 125f))
        assertEquals(100f, findSnapPoint(60f, 0f, anchors, half, 0f, 125f))
        assertEquals(100f, findSnapPoint(30f, 0f, anchors, half, 200f, 125f))
        assertEquals(0f, findSnapPoint(70f, 100f, anchors, half, -200f, 125f))
        // With no anchors the current value stays.
        assertEquals(42f, findSnapPoint(30f, 42f, emptySet(), half, 0f, 125f))
    }

    @Test
    fun thousandsSeparatorGroupsFromTheEnd() {
        val transformation = ThousandsSeparatorTransformation(TextAlign.End)
        // Digits are grouped in threes from the right: 123 gets no separator and 12345 gets one
        // after its first two digits.
        assertEquals("1٬234٬567", transformation.filter(AnnotatedString("1234567")).text.text)
        assertEquals("123", transformation.filter(AnnotatedString("123")).text.text)
        assertEquals("12٬345", transformation.filter(AnnotatedString("12345")).text.text)
        val mapping = transformation.filter(AnnotatedString("1234567")).offsetMapping
        // Original offset 5 sits after "12345". Two separators come before it in the shown text,
        // so it maps to 7.
        assertEquals(7, mapping.originalToTransformed(5))
        assertEquals(0, mapping.originalToTransformed(0))
        // The cursor after "1٬234٬5" stands after the fifth digit.
        assertEquals(5, mapping.transformedToOriginal(7))
    }

    @Test
    fun spaceModelBindsItsHeightOnlyWhenSet() {
        // Starting at 7 makes a write of 0 visible.
        val view = FixedHeightView(ApplicationProvider.getApplicationContext(), null, 0)
        view.fixedHeight = 7
        // A model with no height set still writes its default 0 over the 7.
        SpaceViewModel().bind(view)
        assertEquals(0, view.fixedHeight)
        // The two-argument bind gets a previous model whose height differs, so the new 12 is
        // written.
        SpaceViewModel().setHeight(12).bind(view, SpaceViewModel())
        assertEquals(12, view.fixedHeight)
        // A previous model with the same height leaves the view as it is.
        view.fixedHeight = 3
        SpaceViewModel().setHeight(12).bind(view, SpaceViewModel().setHeight(12))
        assertEquals(3, view.fixedHeight)
    }
}
