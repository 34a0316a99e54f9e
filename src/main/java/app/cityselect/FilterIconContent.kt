/*
 * Loads an optional image URL with GlideImage into a 40 dp square tinted with the current content
 * color; the same drawable is shown while loading and on failure.
 */
package app.cityselect

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui2.GlideImage
import ir.cyvimex.app.R

@Composable
fun FilterIconContent(url: String?) {
    GlideImage(
        model = url,
        modifier = Modifier.size(40.dp) ,
        colorFilter = ColorFilter.tint(LocalContentColor.current),
        placeholder = painterResource(R.drawable.forum_ic_64),
        error = painterResource(R.drawable.forum_ic_64)
    )
}
