/*
 * Holds composable lambdas as properties of one object, so each is created once and the same
 * instance is reused wherever it is passed as content.
 */
package app.garvifen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.BottomSheetIndicator
import icons2.LongArrowBackIcon
import ir.cyvimex.host_rooms_list.R

object ComposableSingletons {

    val emptyStateMessage: @Composable () -> Unit = {
        Text(stringResource(R.string.empty_state_message))
    }

    /**
     * A null contentDescription marks the icon as decorative for accessibility services.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(LongArrowBackIcon.getLongArrowBackIcon, contentDescription = null)
    }

    /**
     * Typed as a LazyItemScope extension so it can be passed directly as lazy list item content;
     * the box centers the indicator across the full width.
     */
    val bottomIndicatorItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
            BottomSheetIndicator()
        }
    }

}
