/*
 * Shows the host terms heading and a button that passes the terms URL from the app component to
 * the intent helper.
 */
package ir.cyvimex.bradador.v3.terms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.IntentHelper
import app.core.appComponent
import common.terms
import ir.cyvimex.app.R

/** Written (it stands nowhere): the terms step's page: a button opens the host's terms. */
@Composable
fun TermsContent() {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.host_terms_and_conditions))
        // The URL is read from the app component at each tap, not once at composition.
        Button(onClick = { IntentHelper.openUrl(context, appComponent(context).terms().termsUrl()) }) {
            Text(stringResource(R.string.textTermsAndCondition))
        }
    }
}
