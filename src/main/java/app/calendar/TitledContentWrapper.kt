/*
 * Composable that passes its title, subtitle, enabled flag, modifier and colors slot unchanged to
 * HeaderWithSubtitle.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun TitledContentWrapper(
    title: String,
    subtitle: String,
    enabled: Boolean,
    modifier: Modifier,
    colors: @Composable () -> Unit,
) {
    HeaderWithSubtitle(
        title,
        subtitle,
        enabled,
        modifier,
        colors,
    )
}
