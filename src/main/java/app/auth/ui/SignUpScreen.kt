/*
 * Renders the registration form and routes each edit and the submit press to SignUpViewModel as
 * RegistrationEvent values. Form content and field errors come from the view model's state flow,
 * and the screen redraws as that state changes. A separate effect flow carries one-off outcomes: a
 * failure is shown as a snackbar, Idle hides it and Authenticated navigates home. Snackbar content
 * is a Result2 value that appears as a button-less dialog. Closing the snackbar or either dialog
 * sends Dismissed back to the view model.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.flowstate.collectAsStateWithLifecycle
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.preview2.PasswordField
import app.preview2.ScreenTitle
import app.preview2.TitleWithCaption
import app.preview2.ActionCard
import app.ui2.PrimaryButton
import app.ui2.ConfirmDialog
import app.ui2.LabeledCheckbox
import app.ui2.LabeledTextField
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * phoneNumber is never edited here; it is only forwarded with the Submit event.
 */
@Composable
fun SignUpScreen(
    viewModel: SignUpViewModel,
    phoneNumber: String,
    onNavigateToHome: () -> Unit,
    onNavigateBack: () -> Unit
) {
    // The host is typed on Result2<String>, so one snackbar shows both error and success values.
    // remember keeps the same host across recompositions.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    // Reading through the delegate means the fields and button below recompose whenever the view
    // model emits a new state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Needed because field errors are turned into text with asString(context) rather than
    // stringResource.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // One-off effects from the view model
    LaunchedEffect(true) {
        // collectLatest cancels the handling of an earlier effect as soon as a newer one arrives.
        viewModel.effectFlow.collectLatest { effect ->
            when (effect) {
                is SignUpStatus.Failure -> {
                    // Showing the snackbar in a separate coroutine keeps it from being cancelled
                    // by the next effect, and collection does not wait on the call.
                    scope.launch {
                        // Wrapping the message as Result2.Error makes the host content below
                        // choose the error dialog.
                        val error = Result2.Error<String>(effect.error)
                        snackbarHostState.showSnackbarShort(error)
                    }
                }

                SignUpStatus.Idle -> {
                    // The safe call makes this a no-op when no snackbar is showing.
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
                SignUpStatus.Authenticated -> {
                    onNavigateToHome()
                }
            }

        }
    }


    // The Box lets the snackbar host sit over the scrolling form instead of taking space in it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActionCard(
                false,
                onClick = onNavigateBack
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ScreenTitle()
                Spacer(Modifier.height(26.dp))
                TitleWithCaption(
                    modifier = Modifier,
                    title = stringResource(R.string.label_authentication),
                    caption = stringResource(R.string.message_register_title)
                )

                Spacer(Modifier.height(16.dp))
                // Edits go out as events, and value and errorText come back through state, so the
                // field always shows what the view model holds.
                LabeledTextField(
                    label = stringResource(R.string.label_name),
                    labelEnabled = true,
                    onTextChange = { viewModel.onEvent(RegistrationEvent.NameChanged(it)) },
                    value = state.name,
                    placeholder = stringResource(R.string.label_please_insert_name),
                    required = true,
                    leadingIcon = null,
                    errorText = state.nameError.asString(context)
                )
                Spacer(Modifier.height(4.dp))
                LabeledTextField(
                    label = stringResource(R.string.message_last_name),
                    labelEnabled = true,
                    required = true,
                    onTextChange = { viewModel.onEvent(RegistrationEvent.LastNameChanged(it)) },
                    value = state.lastName,
                    placeholder = stringResource(R.string.label_please_insert_last_name),
                    leadingIcon = null,
                    errorText = state.lastNameError.asString(context)
                )

                Spacer(Modifier.height(4.dp))
                // Fixed as selected with no change handler, so this checkbox sends nothing to the
                // view model.
                LabeledCheckbox(
                    modifier = Modifier.padding(start = 6.dp),
                    label = stringResource(R.string.message_male),
                    selected = true
                )
                Spacer(Modifier.height(4.dp))
                // The password field and the repeated-password field further down each report to
                // their own event and show their own error from state.
                PasswordField(
                    password = state.password,
                    errorText = state.passwordError.asString(context),
                    onPasswordChange = { viewModel.onEvent(RegistrationEvent.PasswordChanged(it)) }
                )
                Spacer(Modifier.height(4.dp))
                LabeledCheckbox(
                    modifier = Modifier.padding(start = 6.dp),
                    label = stringResource(R.string.label_password_schema),
                    selected = true
                )
                Spacer(Modifier.height(4.dp))
                PasswordField(
                    password = state.repeatedPassword,
                    errorText = state.repeatedPasswordError.asString(context),
                    onPasswordChange = { viewModel.onEvent(RegistrationEvent.RepeatedPasswordChanged(it)) },
                    placeholderObj = stringResource(R.string.label_repeat_password)

                )
            }
            Spacer(Modifier.weight(1f))
            // Confirm submits with the phone number passed in, and the loading flag comes from
            // state. Discard navigates home, the same destination as a successful sign-up.
            PrimaryButton(
                title = stringResource(R.string.label_confirm),
                secondaryTitle = stringResource(R.string.label_discard),
                isLoading = state.showLoading,
                onClick = { viewModel.onEvent(RegistrationEvent.Submit(phoneNumber)) },
                onSecondaryClick = { onNavigateToHome() },
            )

        }
        // A snackbar dismissed without a dialog action also sends Dismissed, so the view model is
        // told however it closes.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = {
                viewModel.onEvent(RegistrationEvent.Dismissed)
            }
        ) { snackbarState ->
            when (val result = snackbarState.value) {
                is Result2.Error<*> -> {
                    // The dialog shows no buttons, so dismissing it is the only way out.
                    // remember(viewModel) keeps the same action instance until the view model
                    // changes.
                    ConfirmDialog(
                        content = ComposableSingletons.lambda1, showConfirm = false, showSecondary = false,
                        title = stringResource(R.string.app_name),
                        description = result.errorMessage(),
                        onDismiss = remember(viewModel) { ResetOnDismissAction(viewModel) }
                    )
                }

                is Result2.Ok<*> -> {
                    // An Ok value's data is shown directly as the description through a cast to
                    // String?. Its dismiss action also sends Dismissed.
                    ConfirmDialog(
                        content = ComposableSingletons.lambda2, showConfirm = false, showSecondary = false,
                        title = stringResource(R.string.app_name),
                        description = result.data as String?,
                        onDismiss = remember(viewModel) { ResetOnRetryAction(viewModel) }
                    )

                }

                else -> {}
            }

        }

    }
}
