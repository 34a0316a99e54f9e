/*
 * Draws an icon and a single-line, ellipsized text inside a ConstraintLayout scope the caller
 * supplies. Each is bound to a reference the caller created, so the caller's other constraints can
 * position them.
 */
package app.ui2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.LocalTypography

class LabeledFieldContent(
    private val icon: ImageVector,
    private val scope: ConstraintLayoutScope,
    private val labelRef: ConstrainedLayoutReference,
    private val valueRef: ConstrainedLayoutReference,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                modifier = Modifier.constrainAs(labelRef) { },
                imageVector = icon,
                contentDescription = null,
            )
            // Only the text is linked here: its start follows the icon's end, so it sits after the
            // icon. The icon gets no links of its own.
            Text(
                text = text,
                modifier = Modifier.constrainAs(valueRef) { start.linkTo(labelRef.end) },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.buttonSm,
            )
        }
    }
}
