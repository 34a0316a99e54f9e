/*
 * Makes a modifier chain take on its child's measured size without placing it, or leaves the chain
 * unchanged when skip is true.
 */
package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

fun Modifier.conditionalMeasure(
    skip: Boolean
) : Modifier {
    return if ( skip){
        this
    } else {
        // then appends after the earlier modifiers, so the child is measured within the
        // constraints they pass down.
        this.then(MeasureToChildSize)
    }
}

// Takes the child's measured size but places nothing.
object MeasureToChildSize : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The constraints pass straight through, so the reported size stays within them.
        val placeable = measurable.measure(constraints)

        return layout(placeable.width, placeable.height,
            alignmentLines = emptyMap(),
            placementBlock = {}
        )
    }
}
