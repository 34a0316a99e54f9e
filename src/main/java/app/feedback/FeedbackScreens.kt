/*
 * Holds reusable composable slots for feedback screens: a header text, an icon that is mirrored in
 * right-to-left layouts, and two DialogScreen variants that differ only in their FeedbackType.
 */
package app.feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.mirrorInRtl
import T.d_2

internal object FeedbackScreens {
    /**
     * Typography and colour come from LocalAppTypography and LocalAppColors during composition, so
     * the header follows whatever theme the caller provides.
     */
    val headerText: @Composable () -> Unit = {
        val text = stringResource(2131886209)
        val typography = LocalAppTypography.current.header
        val color = LocalAppColors.current.headerText
        Text(
            text = text,
            color = color,
            style = typography,
            modifier = Modifier.padding(8.dp, 8.dp),
        )
    }

    val emptyState: @Composable () -> Unit = {
        Icon(
            imageVector = d_2.a(),
            contentDescription = null,
            modifier = Modifier.mirrorInRtl(),
        )
    }

    /**
     * Both dialog variants pass an empty redirect lambda, so a redirect that DialogScreen invokes
     * has no effect here.
     */
    val satisfactionComposable: @Composable () -> Unit = {
        DialogScreen(
            satisfaction = FeedbackType.Satisfaction,
            redirect = {},
        )
    }

    val feedbackComposable: @Composable () -> Unit = {
        DialogScreen(
            satisfaction = FeedbackType.Feedback,
            redirect = {},
        )
    }
}
