/*
 * Builds a lazy-list item showing a centered user icon above the "no users" text, both tinted with
 * the theme's icon color.
 */
package gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalTypography
import icons2.UserIcon
import ir.cyvimex.app.R

/**
 * Because this is an object, ItemContent is created once and every caller gets the same lambda
 * instance.
 */
private object GalleryScreenSingletons {
    /**
     * The LazyItemScope receiver means this can only run as an item inside a lazy list.
     */
    val ItemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null description marks the icon as decorative; the text below carries the meaning.
            Icon(
                imageVector = UserIcon.getUserIcon(),
                contentDescription = null,
                modifier = Modifier.padding(6.dp).size(28.dp),
                tint = LocalAppColors.current.iconTint,
            )

            // The string resource is resolved during composition, so it follows the current
            // locale.
            Text(
                text = stringResource(R.string.noUsers),
                style = LocalTypography.current.headerSm,
                color = LocalAppColors.current.iconTint,
            )
        }
    }

}
