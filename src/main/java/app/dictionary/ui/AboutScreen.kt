/*
 * Renders the header of an item screen: a top bar whose title is built from the formatted item id,
 * a back button, support, share and favorite actions, and an optional debug toggle, followed by a
 * divider. The composable keeps no state of its own. Each click and toggle goes straight to a
 * caller callback. The favorite handler is remembered so the same object is reused between
 * recompositions.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.R
import app.components.OtgTopAppBar
import app.components.ToggleSwitch
import app.format.formatNumber
import app.theme.LocalAppColors

@Composable
fun aboutScreen(
    itemId: Long,
    isFavorite: Boolean?,
    darkTheme: Boolean,
    showDebugOption: Boolean,
    debugOptionChecked: Boolean,
    onBackButtonClicked: () -> Unit,
    onShareButtonClicked: () -> Unit,
    addToFavorite: (Long) -> Unit,
    onSupportButtonClicked: () -> Unit,
    showDebugInfoOptionCheckChanged: (Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OtgTopAppBar(
            title = {
                Text(
                    text =
                        buildAnnotatedString {
                            // The id goes through formatNumber before it fills the string
                            // resource's format argument.
                            append(stringResource(R.string.debug_screen_title, formatNumber(itemId)))
                            // Comparing with false means a null isFavorite behaves like true, so
                            // the accent-colored suffix appears only when the flag is explicitly
                            // false.
                            if (isFavorite == false) {
                                append(" ")
                                withStyle(
                                    style = SpanStyle(color = LocalAppColors.current.accent),
                                ) {
                                    append(stringResource(R.string.favorite_overlay_icon_description))
                                }
                            }
                        },
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackButtonClicked) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(onClick = onSupportButtonClicked) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
                IconButton(onClick = onShareButtonClicked) {
                    Icon(Icons.Filled.Share, contentDescription = null)
                }
                IconButton(
                    onClick = remember(addToFavorite, itemId) { FavoriteClickAction(itemId, addToFavorite) },
                ) {
                    // The remembered FavoriteClickAction above is rebuilt only when addToFavorite
                    // or itemId change. DebugIconContent picks the button's icon and tint from
                    // darkTheme.
                    DebugIconContent(
                        darkTheme = darkTheme,
                    )
                }
                if (showDebugOption) {
                    ToggleSwitch(
                        checked = debugOptionChecked,
                        onCheckedChange = showDebugInfoOptionCheckChanged,
                    )
                }
            },
        )

        Divider()
    }
}
