package ir.cyvimex.bradador.v3.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import roomsecurity.SecurityAmenitiesViewModel
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.StepPage

/** Written (it stands nowhere): the security amenities step's page. */
@Composable
fun SecurityAmenitiesScreen(viewModel: SecurityAmenitiesViewModel) {
    StepPage(stringResource(R.string.dialog_security_facility_title), viewModel::onContinue)
}
