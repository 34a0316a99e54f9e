/*
 * Holds the fixed pieces of the bathroom info screen as composable lambdas, so callers can pass
 * them straight into list items, titles and icons. Each lambda reads its text through getString
 * when it composes, not when the object is created.
 */
package obsabex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.ui.TitledTextRow
import icons.DirectionalIcon
import modifiers.mirrorInRtl
import resources.getString
import theme.LocalTypography

/**
 * Because these are vals on an object, each lambda is created once and shared by every caller.
 */
internal object BathroomComposables {
    /**
     * Composable header for the bathroom info list.
     */
    val TitledTextFieldHeader: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = getString(app.bradador.R.string.bathroom_info_title),
            description = getString(app.bradador.R.string.bathroom_info_description)
        )
        Spacer(Modifier.padding(8.dp))
    }

    /** Composable title text. */
    val title: @Composable () -> Unit = {
        Text(
            text = getString(app.bradador.R.string.bathroom_info_screen_title),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            style = LocalTypography.current.buttonXs
        )
    }

    /** Composable icon, mirrored in right-to-left layouts. */
    val IconText: @Composable () -> Unit = {
        Icon(
            imageVector = DirectionalIcon,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }
}
