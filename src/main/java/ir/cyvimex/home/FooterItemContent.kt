/*
 * Draws the footer item of the home list: a transparent support button on the theme background,
 * with 8 dp of padding on top and 16 dp on each side, that opens the contact-us page when clicked.
 */
package ir.cyvimex.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import support.SupportButton
import app.theme.LocalOtgColors

@Composable
fun LazyItemScope.FooterItemContent(homeFragment: HomeFragment) {
    val modifier = Modifier
        .background(LocalOtgColors.current.background)
        .fillMaxWidth()
        .padding(top = 8.dp)
        .padding(horizontal = 16.dp)
    // Keyed on the fragment, so recompositions reuse one ContactUsAction instead of handing
    // SupportButton a new callback each time.
    val supportClick = remember(homeFragment) { ContactUsAction(homeFragment) }
    SupportButton(modifier, Color.Transparent, supportClick)
}
