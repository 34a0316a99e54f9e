/*
 * Renders a tappable row holding a group icon and a fixed note in the theme's primary color, meant
 * to be placed inside AnimatedVisibility content because of its AnimatedVisibilityScope receiver.
 * Tapping anywhere in the row launches a coroutine on the passed scope that collapses the
 * swipeable state received as onDismiss, so the click handler returns at once.
 */
package prirodor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ThemeDefaults
import app.ui2.SwipeableState
import androidx.compose.foundation.clickable
import icons.AppIcons
import icons2.Group
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnimatedVisibilityScope.CancelPolicyVisibilityContent(scope: CoroutineScope, onDismiss: SwipeableState) {
    // Padding comes before clickable in the modifier chain, so the 6dp top gap is outside the
    // touch area; the icon and the text share the single click target.
    Row(
        modifier = Modifier
            .padding(top = 6.dp)
            .clickable {
                // The collapse runs inside a coroutine on the caller's scope rather than in the
                // click lambda itself, so it follows that scope's lifetime.
                scope.launch {
                    onDismiss.collapse()
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Icon(
                imageVector = AppIcons.Group,
                contentDescription = null,
                tint = AppColors.current.primary
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "مقررات لغو رزرو در این تاریخ برابر با مقرارت پیک است.",
                color = AppColors.current.primary,
                style = ThemeDefaults.LocalTypography.current.bodySm
            )
        }
    )
}
