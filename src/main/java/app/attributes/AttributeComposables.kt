/*
 * Holds two fixed composable lambdas that serve as the title and navigation-icon slots of the
 * attributes sheet's top bar. The title reads its text from a string resource, and the icon is a
 * back arrow flipped by mirrorInRtl. Because both are object-level values, callers reuse the same
 * lambda instances on every recomposition.
 */
package app.attributes

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeDefaults
import app.ui2.mirrorInRtl

object AttributeComposables {

    /**
     * fontSize and fontWeight are passed next to the typography style, and in Material Text these
     * explicit arguments override the style's own values.
     */
    val titleSlot: @Composable () -> Unit = {
        Text(
            text = stringResource(2131887698),
            fontSize = 16.sp,
            fontWeight = FontWeight.Thin,
            style = ThemeDefaults.LocalTypography.current.buttonXs
        )
    }

    /**
     * contentDescription is null, so the icon adds no accessibility label of its own. The
     * enclosing IconButton handles the click.
     */
    val iconSlot: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.mirrorInRtl()
        )
    }

}
