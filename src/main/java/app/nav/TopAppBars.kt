package app.nav

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.TitledTopBar

/** The search page's top bar: only the back button, which runs [onNavigationClick]. */
@Composable
fun SearchTopAppBar(onNavigationClick: () -> Unit) {
    TitledTopBar(
        title = {},
        navigationIcon = { BackButton(onNavigationClick) },
    )
}

/** A top bar with a back button that runs [onBack] and the one-line [title]. */
@Composable
fun TopAppBar(onBack: () -> Unit, title: String) {
    TitledTopBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = { BackButton(onBack) },
    )
}

@Composable
private fun BackButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
