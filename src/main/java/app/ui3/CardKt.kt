/*
 * Wraps CardContent in a full-width, clickable ConstraintLayout and forces right-to-left layout
 * direction for the whole card. It passes every value and callback straight through and keeps no
 * state of its own. onClick fires for taps anywhere on the card outside the inner icon buttons,
 * which take their own clicks.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayout
import theme.AppTheme

@Composable
fun Card(
    modifier: Modifier,
    imageUrl: String?,
    title: String,
    address: String?,
    rating: Float,
    capacity: Int,
    roomCount: Int,
    ratingCount: Int,
    showSecondTag: Boolean,
    showThirdTag: Boolean,
    showFourthTag: Boolean,
    price: Int,
    discountedPrice: Int,
    discountPercent: Int,
    showIconLabel: Boolean,
    showFirstTag: Boolean,
    isFavorite: Boolean,
    onFavoriteIconClick: () -> Unit,
    onCloseClick: () -> Unit,
    onClick: () -> Unit
) {
    // The card is always laid out right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // clip comes before background and clickable, so both the surface colour and the click
        // ripple follow the large rounded shape. The caller's modifier is applied first, outside
        // these.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.large)
                .background(AppTheme.colors.surface, RectangleShape)
                .clickable { onClick() }
        ) {
            // Arguments are passed by name because showFirstTag appears in a different position
            // here than in CardContent's parameter list.
            CardContent(
                imageUrl = imageUrl,
                title = title,
                address = address,
                rating = rating,
                capacity = capacity,
                roomCount = roomCount,
                ratingCount = ratingCount,
                showFirstTag = showFirstTag,
                showSecondTag = showSecondTag,
                showThirdTag = showThirdTag,
                showFourthTag = showFourthTag,
                price = price,
                discountedPrice = discountedPrice,
                discountPercent = discountPercent,
                showIconLabel = showIconLabel,
                isFavorite = isFavorite,
                onFavoriteIconClick = onFavoriteIconClick,
                onCloseClick = onCloseClick
            )
        }
    }
}
