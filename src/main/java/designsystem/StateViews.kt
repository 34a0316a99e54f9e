/*
 * Placeholder views for content that is loading or has failed to load. ErrorView centres the
 * message above a retry button, and LoadingView fills the space it is given and centres a spinner
 * in it.
 */
package designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A failed load: the error's message and a button that tries again. */
@Composable
fun ErrorView(
    message: String,
    retryText: String,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is applied after the caller's modifier, so it sits inside whatever size the
    // caller sets.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, textAlign = TextAlign.Center)
        Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
            Text(text = retryText)
        }
    }
}

/** A load in progress: a spinner in the middle of the space. */
@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    // fillMaxSize is appended to the caller's modifier, so the spinner centres in all the space
    // the parent allows.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
