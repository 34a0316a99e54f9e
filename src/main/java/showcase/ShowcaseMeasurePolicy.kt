/*
 * Always reports the incoming maximum width and height as its size. It passes the children, the
 * constraints and its four constructor values to ShowcasePlacement, which measures and places
 * them. The two Rect values are held in Ref.ObjectRef, so placement reads whatever element each
 * holder contains at that time.
 */
package showcase

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class ShowcaseMeasurePolicy(
    val minSizeProvider: Ref.ObjectRef<Rect>,
    val alignment: Rect,
    val spacing: Float,
    val maxSizeProvider: Ref.ObjectRef<Rect>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurableList: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The empty map means this layout exposes no alignment lines to its parent.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            emptyMap(),
            ShowcasePlacement(
                measurableList,
                minSizeProvider,
                alignment,
                constraints,
                spacing,
                maxSizeProvider
            )
        )
    }

}
