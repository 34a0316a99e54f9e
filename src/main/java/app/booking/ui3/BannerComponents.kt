/*
 * Lays out a banner block as one full-width image above two images side by side, each image
 * cropped to fill its box and reporting its own LinkEntity when tapped. BannerList splits the
 * list: the first entry goes to Banner and the next two go to BannerPair. Each part is clipped to
 * the theme's large shape. Taps pass unchanged through each layer's onBannerClick to the caller.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import app.theme.LocalOtgShapes
import app.ui2.GlideImage
import home.screen.HomeScreenItemEntity.LinkEntity

/**
 * The caller's modifier goes on each image, not on the Row, so the clip and height apply to each
 * image separately.
 */
@Composable
fun BannerPair(
    modifier: Modifier,
    firstBanner: LinkEntity,
    secondBanner: LinkEntity,
    onBannerClick: (LinkEntity) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both images use weight(1f), so they split the width left after the 12 dp spacer equally;
        // a 360 dp row gives each image 174 dp.
        GlideImage(
            model = firstBanner.imageUrl,
            modifier = modifier
                .fillMaxWidth(1f)
                .weight(1f, true)
                .clickable(onClick = { onBannerClick(firstBanner) }),
            contentScale = ContentScale.Companion.Crop
        )
        Spacer(
            modifier = Modifier.Companion.width(12.dp)
        )
        GlideImage(
            model = secondBanner.imageUrl,
            modifier = modifier
                .fillMaxWidth(1f)
                .weight(1f, true)
                .clickable(onClick = { onBannerClick(secondBanner) }),
            contentScale = ContentScale.Companion.Crop
        )
    }
}

/**
 * links must hold at least three entries, because the first is taken with firstOrNull()!! and
 * indices 1 and 2 are read directly; a shorter list throws, and entries after index 2 are ignored.
 */
@Composable
fun BannerList(
    modifier: Modifier,
    links: ArrayList<LinkEntity>,
    onBannerClick: (LinkEntity) -> Unit,
) {
    // The 426 dp height is fixed: the top banner gets 55% of it (about 234 dp), and the pair then
    // fills the height left below the 12 dp spacer.
    Column(
        modifier = modifier
            .height(426.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Banner(
            modifier = Modifier.Companion.clip(LocalOtgShapes.current.large)
                .fillMaxHeight(0.55f),
            banner = links.firstOrNull()!!,
            onBannerClick = { onBannerClick(it) }
        )
        Spacer(
            modifier = Modifier.Companion.height(12.dp)
        )
        BannerPair(
            modifier = Modifier.Companion.clip(LocalOtgShapes.current.large)
                .fillMaxHeight(1f),
            firstBanner = links[1],
            secondBanner = links[2],
            onBannerClick = { onBannerClick(it) }
        )
    }
}

/**
 * The caller's modifier is applied before the fill and click modifiers, so a clip passed in also
 * bounds the image and its clickable area.
 */
@Composable
fun Banner(modifier: Modifier, banner: LinkEntity, onBannerClick: (LinkEntity) -> Unit) {
    GlideImage(
        model = banner.imageUrl,
        modifier = modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .clickable(onClick = { onBannerClick(banner) }),
        contentScale = ContentScale.Companion.Crop,
    )
}
