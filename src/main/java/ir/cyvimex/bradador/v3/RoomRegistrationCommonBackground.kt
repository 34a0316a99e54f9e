package ir.cyvimex.bradador.v3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import ir.cyvimex.app.R

/** Written (it stands nowhere): the steps' page background, the theme's background colour. */
@Composable
fun RoomRegistrationCommonBackground(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(AppTheme.colors.backgroundColor)) { content() }
}

/**
 * Written: a registration step's page as these steps show it: the step's title and its
 * "Save and continue" button.
 */
@Composable
fun StepPage(title: String, onContinue: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(title)
        Button(onClick = onContinue) { Text(stringResource(R.string.s31_f4_save_and_continue)) }
    }
}
