package ir.cyvimex.explore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the older explore tab's body: its title and the search button,
 * which opens the search screen through [fragment].
 */
@Composable
fun ExploreContent(fragment: ExploreFragment) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.s33_explore_title))
        Button(onClick = { fragment.openSearchScreen() }) {
            Text(stringResource(R.string.s33_explore_search))
        }
    }
}
