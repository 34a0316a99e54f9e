package app.province.filter

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The city filter sheet's fixed pieces: its title, the search field's hint and its icon. */
object DialHostAction {
    val title: @Composable () -> Unit = { Text(stringResource(R.string.city_filter_title)) }
    val searchPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.city_filter_search_hint)) }
    val searchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }
}
