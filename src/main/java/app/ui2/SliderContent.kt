/*
 * Composable lambda that draws a 32dp icon button inside a ConstraintLayout, constrained through
 * the startThumb reference relative to endThumb, calling onDragEnd when clicked.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

class SliderContent(
    private val onDragEnd: () -> Unit,
    private val modifier: ConstraintLayoutScope,
    private val startThumb: ConstrainedLayoutReference,
    private val endThumb: ConstrainedLayoutReference
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onDragEnd,
            modifier = with(modifier) {
                Modifier.size(32.dp).constrainAs(
                    startThumb,
                    remember(endThumb) {
                        ConstrainAsStart(endThumb)
                    }
                )
            },
            content = { cachedPreview() }
        )
    }
}
