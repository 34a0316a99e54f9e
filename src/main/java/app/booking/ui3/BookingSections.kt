/*
 * Lays out link entries in a two-column grid that does not scroll. Each cell shows an icon loaded
 * from the link's mobile image URL above the link's centred title. CoreValuesSection turns each
 * LinkEntity into the plain title and image model that InfoTextRow takes, so InfoTextRow never
 * sees the entity itself.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalTypography
import app.ui2.GlideImage
import home.screen.HomeScreenItemEntity.LinkEntity

@Composable
fun CoreValuesSection(modifier: Modifier, coreValues: ArrayList<LinkEntity>) {
    // The 16dp vertical padding sits outside the grid and adds to whatever size the caller's
    // modifier gives.
    Column(
        modifier = modifier.padding(vertical = 16.dp),
    ) {
        // Two fixed columns; the grid does not scroll on its own.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalArrangement = Arrangement.SpaceBetween,
            userScrollEnabled = false,
        ) {
            // Each link's title is the label (empty when null), its mobile image the icon.
            items(coreValues.size) { index ->
                val value = coreValues[index]
                // Despite its name, subtitle receives the image URL rather than text, and
                // InfoTextRow uses it as the image model.
                InfoTextRow(
                    title = value.title.orEmpty(),
                    subtitle = value.mobileImageUrl
                )
            }
        }
    }
}

@Composable
internal fun InfoTextRow(title: String, subtitle: String?) {
    // The icon sits above the title and both are centred horizontally. Because the image has a
    // fixed 26dp size and is followed by a 16dp spacer, titles start at the same offset in every
    // cell.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The model can be null when a link has no mobile image, and the placeholder painter is
        // passed alongside it.
        GlideImage(
            model = subtitle,
            modifier = Modifier.size(26.dp),
            placeholder = painterResource(2131165485),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.bodyNr,
        )
    }
}
