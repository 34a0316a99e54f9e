/*
 * Shows a phone-number check screen that sends user input to the view model as CheckPhoneEvent
 * values and reacts to one-off CheckPhoneEvent2 values by navigating or showing a snackbar.
 * Rendered fields come from the view model's state flow. The event loop starts once, when the
 * screen enters composition. Snackbar contents are Result2 values, drawn as a ConfirmDialog whose
 * dismissal is reported back as CheckPhoneEvent.Dismiss.
 */
package checkphone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.common.result.Result2
import app.ui2.ConfirmDialog
import app.ui2.PrimaryButton
import app.preview2.BodyText
import app.preview2.PhoneNumberField
import app.preview2.ScreenTitle
import app.preview2.TitleWithCaption
import app.preview2.ActionCard
import ir.cyvimex.app.R
import kotlinx.coroutines.launch

/**
 * phoneNumber only pre-fills the field, bodyText fills the flexible middle area, and the three
 * navigation callbacks are called only from view-model events or the secondary button.
 */
@Composable
fun CheckPhoneNumberScreen(
    viewModel: CheckPhoneNumberViewModel,
    phoneNumber: String,
    bodyText: String,
    onNavigateToHome: () -> Unit,
    navigateToEnterPassword: (String) -> Unit,
    navigateToSignUpEnterOTP: (String, Int) -> Unit
) {
    // Remembered so that queued or visible snackbars survive recomposition; typed as Result2 so
    // both success and error messages share one host.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // A constant key means this block starts once per entry into composition and is not restarted
    // by recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(true) {
        // A blank incoming number is not sent, so the view model keeps whatever number it already
        // holds.
        if (phoneNumber.isNotBlank()) {
            viewModel.onEvent(CheckPhoneEvent.PhoneNumberChanged(phoneNumber))
        }
        // collect does not return while the screen is shown, so the pre-fill above must come
        // before it.
        viewModel.events.collect { event ->
            when (event) {
                CheckPhoneEvent2.NavigateToHome -> {
                    onNavigateToHome()
                }

                // If no snackbar is showing, the null check makes this do nothing.
                CheckPhoneEvent2.DismissSnackbar -> {
                    snackbarHostState.currentSnackbarData?.dismiss()
                }

                is CheckPhoneEvent2.ShowError -> {
                    // Runs in its own coroutine so the collect loop is not held while the snackbar
                    // call runs.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbarShort(Result2.Error(event.error))
                    }
                }

                is CheckPhoneEvent2.NavigateToEnterPassword -> {
                    navigateToEnterPassword(event.phoneNumber)
                }

                is CheckPhoneEvent2.NavigateToSignUpEnterOtp -> {
                    navigateToSignUpEnterOTP(event.phoneNumber, event.expirationTime)
                }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Sends Continue, a different event from the Submit sent by the primary button.
            ActionCard(
                true,
                onClick = { viewModel.onEvent(CheckPhoneEvent.Continue) }
            )
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                state.phoneNumberError.asString(context).isBlank()
                ScreenTitle()
                Spacer(modifier = Modifier.height(26.dp))
                TitleWithCaption(
                    Modifier,
                    title = stringResource(R.string.log_in_with_phone_number_title),
                    caption = stringResource(id = R.string.check_phone_number_label)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Every edit goes to the view model, and the field shows the state's number and
                // error text.
                PhoneNumberField(
                    phoneNumber = state.phoneNumber,
                    errorText = state.phoneNumberError.asString(context),
                    onPhoneNumberChange = { viewModel.onEvent(CheckPhoneEvent.PhoneNumberChanged(it)) }
                )
                Spacer(modifier = Modifier.height(84.dp))
            }
            // weight(1f) takes the leftover height, which pushes the button to the bottom.
            BodyText(
                modifier = Modifier.weight(1f),
                content = bodyText,
            )

            // The secondary action navigates home directly, without going through the view model.
            PrimaryButton(
                title = stringResource(R.string.common_continue),
                secondaryTitle = stringResource(2131886827),
                onClick = { viewModel.onEvent(CheckPhoneEvent.Submit) },
                isLoading = state.showLoading,
                onSecondaryClick = {
                    onNavigateToHome()
                }
            )
        }
        // Drawn after the column inside the Box, so it overlays the content at the top centre.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = { viewModel.onEvent(CheckPhoneEvent.Dismiss) },
        ) { snackbarState ->

            when (val result = snackbarState.value) {

                is Result2.Ok<*> -> {
                    // The Ok data becomes the dialog title and must be a String or null for the
                    // cast to succeed.
                    ConfirmDialog(
                        content = {}, showConfirm = false, showSecondary = false,
                        title = result.data as String?,
                        onDismiss = { viewModel.onEvent(CheckPhoneEvent.Dismiss) }
                    )
                }

                is Result2.Error<*> -> {
                    // Any Result2 case other than Ok or Error falls to the empty else branch and
                    // draws nothing.
                    ConfirmDialog(
                        content = {}, showConfirm = false, showSecondary = false,
                        title = result.errorMessage(),
                        onDismiss = { viewModel.onEvent(CheckPhoneEvent.Dismiss) }
                    )
                }

                else -> {}
            }
        }
    }
}
