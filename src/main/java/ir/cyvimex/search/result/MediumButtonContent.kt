/*
 * Content for a button with a map icon and a text label, or a centred loading indicator while
 * loading is true.
 */
package ir.cyvimex.search.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import icons2.MapEarthIcon
import progress.LoadingIndicator
import theme.AppDimens
import widgets.visible

@Composable
fun RowScope.MediumButtonContent(loading: Boolean) {
    Box {
        if (loading) {
            // The indicator overlays the Box's centre. Only the Box decides where it goes.
            LoadingIndicator(Modifier.align(Alignment.Center))
        }
        Row(
            modifier = Modifier.visible(!loading),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(MapEarthIcon, null, Modifier.size(AppDimens.iconSize))
            Spacer(Modifier.width(AppDimens.iconTextSpacing))
            Text(stringResource(2131888191))
        }
    }
}
