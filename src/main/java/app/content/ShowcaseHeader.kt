package app.content

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the heading of a guided-tour step that brings no text of its own
 * (showcase's ShowcaseContent).
 */
@Composable
fun ShowcaseHeader() {
    Text(text = stringResource(R.string.showcase_header), style = MaterialTheme.typography.subtitle1)
}
