package app.searchflow.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.TitledTopBar
import ir.cyvimex.search.searchflow.SearchFlowArgs
import route.RouteEncoder

// Written from the date step's calls (SearchFlowScreen, SearchSubmitButtonContent, ClearDatesAndNavigate).

/** The date step's top bar: back (runs [onBack]), the searched place's [title] and the step's [actions]. */
@Composable
fun AppBar(onBack: () -> Unit, title: String, actions: @Composable RowScope.() -> Unit) {
    TitledTopBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
        actions = actions,
    )
}

/** The step after the dates: the guests' step, its args in the route's extraData slot as RouteEncoder writes them. */
object ResultScreenEntryPoint {
    fun createRoute(args: SearchFlowArgs): String = "person-picker-screen/extraData=" + RouteEncoder.encodeArgs(args)
}
