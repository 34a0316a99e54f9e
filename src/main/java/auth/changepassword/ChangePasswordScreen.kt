/*
 * Draws the change-password form, fills its fields, errors and loading flag from the view model's
 * state, and sends user input back as ChangePasswordEvent values. On first composition it gives
 * the view model the phone number and verify code, then listens for its effects. A failure opens a
 * dialog through the snackbar host, a reset success closes that dialog, and loaded user info
 * navigates home. Submitting sends the phone number the screen was given.
 */
package auth.changepassword

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.preview2.ActionCard
import app.preview2.PasswordField
import app.preview2.ScreenTitle
import app.preview2.TitleWithCaption
import app.common.text.toPersianDigits
import app.flowstate.collectAsStateWithLifecycle
import java.util.regex.Pattern
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import app.common.result.Result2
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import widgets.ActionDialog
import app.ui2.LabeledCheckbox
import app.ui2.ConfirmDialog
import ir.cyvimex.app.R

@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel,
    phoneNumber: String,
    verifyCode: String,
    onNavigateToHome: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Remembered so the snackbar queue survives recomposition; typed to Result2<String> so one
    // host can carry both error and success messages.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on a constant, so the block runs once when the screen enters composition and is
    // cancelled when it leaves, not on each recomposition.
    LaunchedEffect(true) {
        // Sent before collecting, because collectLatest suspends while the effects flow is active,
        // and a line placed after it would not run until that flow completes.
        viewModel.onEvent(ChangePasswordEvent.SetPhoneAndVerifyCode(phoneNumber, verifyCode))
        viewModel.effects.collectLatest { effect ->
            when (effect) {
                is ChangePasswordEffect.Failure -> {
                    // Launched in the remembered scope, not inside collectLatest, so showing the
                    // dialog is not cancelled when collectLatest moves on to the next effect.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbarShort(Result2.Error<String>(effect.error))
                    }
                }

                // The safe call makes this a no-op when no snackbar is showing.
                ChangePasswordEffect.ResetSuccess -> {
                    snackbarHostState.currentSnackbarData?.dismiss()
                }

                ChangePasswordEffect.UserInfoLoaded -> onNavigateToHome()
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // This top card calls onNavigateBack, while the cancel action further down calls
            // onNavigateToHome.
            ActionCard(false, text = stringResource(R.string.retrieve_password), onClick = onNavigateBack)

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                ScreenTitle()
                Spacer(Modifier.height(26.dp))
                val title = stringResource(R.string.retrieve_password)
                // Groups the phone number digits as 4-3-2-rest for display
                val regex = Pattern.compile("(\\d{4})(\\d{3})(\\d{2})(\\d+)")
                val matcher = regex.matcher(phoneNumber)
                // For example, 12345678901 matches as 1234, 567, 89 and 01 and becomes 1234 567 89
                // 01. Input without ten consecutive digits has no match and is shown unchanged.
                val subtitle = matcher.replaceFirst("$1 $2 $3 $4")
                // Grouping runs before toPersianDigits, because by default \d in a Java pattern
                // matches only ASCII digits.
                val subTitleFormatted = stringResource(R.string.please_enter_a_new_password_for_X, subtitle.toPersianDigits())
                TitleWithCaption(Modifier, title, subTitleFormatted)

                Spacer(modifier = Modifier.height(16.dp))

                LabeledCheckbox(
                    modifier = Modifier.padding(start = 6.dp),
                    label = stringResource(R.string.enter_password),
                    selected = true,
                    enabled = true
                )
                Spacer(Modifier.height(4.dp))
                // Controlled field: it shows state.password and sends each edit to the view model,
                // so typed text appears only after the state reflects it.
                PasswordField(
                    password = state.password,
                    errorText = state.passwordError.asString(context),
                    onPasswordChange = {
                        viewModel.onEvent(ChangePasswordEvent.PasswordChanged(it))
                    }
                )

                Spacer(Modifier.height(4.dp))
                LabeledCheckbox(
                    modifier = Modifier.padding(start = 6.dp),
                    label = stringResource(R.string.re_enter_password),
                    selected = true,
                    enabled = true
                )
                Spacer(Modifier.height(4.dp))
                PasswordField(
                    password = state.repeatedPassword,
                    errorText = state.repeatedPasswordError.asString(context),
                    onPasswordChange = {
                        viewModel.onEvent(ChangePasswordEvent.RepeatedPasswordChanged(it))
                    },
                    placeholderObj = stringResource(R.string.repeat_password)
                )
            }

            Spacer(Modifier.weight(1f))
            // showProgress follows state.showLoading. Submit carries the phoneNumber parameter,
            // not a value read from state.
            ActionDialog(
                positiveAction = stringResource(R.string.change_password),
                negativeAction = stringResource(R.string.cancel),
                stacked = false,
                showProgress = state.showLoading,
                onPositiveAction = {
                    viewModel.onEvent(ChangePasswordEvent.Submit(phoneNumber))
                },
                onNegativeAction = { onNavigateToHome() }
            )
        }

        // Pinned to the top over the form. Dismissing either the host or the dialog sends
        // BackPressed to the view model.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = { viewModel.onEvent(ChangePasswordEvent.BackPressed) },
        ) { snackbarState ->
            when (val result = snackbarState.value as Result2<String>) {
                is Result2.Error -> ConfirmDialog(
                    content = {},
                    title = null,
                    description = result.errorMessage(),
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = { viewModel.onEvent(ChangePasswordEvent.BackPressed) },
                )

                is Result2.Ok -> ConfirmDialog(
                    content = {},
                    title = null,
                    description = result.data,
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = { viewModel.onEvent(ChangePasswordEvent.BackPressed) },
                )

                else -> {}
            }
        }
    }
}
