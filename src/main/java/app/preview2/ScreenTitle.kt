/*
 * Stacks a drawable image and a title string in a full-width column, centered horizontally, with a
 * 14dp gap above the image and 10dp between the image and the text. The title defaults to a string
 * resource and the image is a fixed drawable, both looked up by raw resource id.
 */
package app.preview2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography

@Composable
fun ScreenTitle(title: String = stringResource(2131886936)) {
    Column(
        modifier = Modifier.fillMaxWidth(1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(14.dp))
        // The 116dp padding on each side narrows the image; for example, a 360dp-wide column
        // leaves 360 - 2*116 = 128dp for it.
        val imageModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 116.dp)

        // FillWidth scales the drawable to that padded width and lets its height follow its aspect
        // ratio.
        Image(
            painter = painterResource(2131165479),
            contentDescription = null,
            modifier = imageModifier,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )

        Spacer(Modifier.height(10.dp))

        Text(
            text = title,
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.bodySm
        )
    }
}
