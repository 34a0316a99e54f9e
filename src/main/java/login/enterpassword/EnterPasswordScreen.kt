/*
 * Renders the password step of a login flow: a password field, two text links, the phone number,
 * and a login button with a secondary OTP action. Typing and submitting are sent to the view model
 * as EnterPasswordEvent values, and its state flow drives the field text, the error text and the
 * button's loading flag. One-shot effects from eventFlow are collected once for as long as the
 * screen is composed, and each either navigates or posts a snackbar. The snackbar is drawn as a
 * ConfirmDialog, and dismissing it sends RetryClicked back to the view model.
 */
package login.enterpassword

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.flowstate.collectAsStateWithLifecycle
import app.preview2.ActionCard
import app.preview2.BodyText
import app.preview2.PasswordField
import app.preview2.ScreenTitle
import app.preview2.TitleWithCaption
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.ConfirmDialog
import app.ui2.PrimaryButton
import ir.cyvimex.app.R

@Composable
fun EnterPasswordScreen(
    viewModel: EnterPasswordViewModel,
    username: String,
    phoneNumber: String,
    onNavigateBack: () -> Unit,
    navigateToHome:() -> Unit,
    navigateToChangePhoneNumber:(String)->Unit,
    navigateToForgetPassword:(String)->Unit,
    navigateToLoginWithOtp:(String)->Unit,
) {

    // Remembered so the same host survives recomposition and the effect collector below posts to
    // the host that is on screen; its Result2<String> type lets the snackbar content branch on Ok
    // versus Error.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }

    // The key is the constant true, so collection starts once when the screen enters composition
    // and is cancelled when it leaves; recomposition never restarts it.
    LaunchedEffect(true) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                // A null event shows nothing new; it dismisses any snackbar currently visible.
                null -> snackbarHostState.currentSnackbarData?.dismiss()
                is EnterPasswordEffect.Failure -> snackbarHostState.showSnackbarShort(Result2.Error(
                    event.error))

                EnterPasswordEffect.NavigateHome -> onNavigateBack()

                EnterPasswordEffect.Idle -> {}
                // Home is reached through LoadingDone, while NavigateHome above uses the back
                // callback.
                EnterPasswordEffect.LoadingDone -> navigateToHome()
            }
        }
    }

    // Each new state emission recomposes only the readers of uiState: the field, its error text
    // and the button.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Needed because passwordError is turned into a String through asString(context) rather than
    // stringResource.
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ActionCard(onClick = onNavigateBack)

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {

                ScreenTitle()

                Spacer(modifier = Modifier.height(26.dp))

                TitleWithCaption(
                    Modifier,
                    title = stringResource(R.string.enter_details),
                    caption = stringResource(R.string.enter_the_password_for_your_harpoon_to_log_in)
                )
                Spacer(modifier = Modifier.height(6.dp))

                // The field is controlled: it displays uiState.password, and every keystroke
                // becomes a PasswordChanged event, so the text changes only after the view model
                // updates its state.
                PasswordField(
                    password = uiState.password,
                    errorText = uiState.passwordError.asString(context),
                    onPasswordChange = { viewModel.onEvent(EnterPasswordEvent.PasswordChanged(it)) }
                )


                // The fixed 86dp height holds both links and their 8dp and 20dp spacers, so the
                // space below stays the same however the text renders.
                Column(modifier = Modifier.fillMaxWidth()
                    .height(86.dp)
                    .padding(horizontal = 12.dp)) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // indication = null with its own interaction source removes the press ripple;
                    // the click passes the username, not the phone number, to the next screen.
                    Text(
                        text = stringResource(R.string.forgot_password),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ){
                            navigateToForgetPassword(username)
                        }.padding(horizontal = 4.dp),
                        color = LocalAppColors.current.primary,
                        style = LocalAppTypography.current.buttonMd
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = stringResource(R.string.registered_number),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ){
                            navigateToChangePhoneNumber(username)
                        }.padding(horizontal = 4.dp),
                        color = LocalAppColors.current.primary,
                        style = LocalAppTypography.current.buttonMd
                    )
                }
            }

            // weight(1f) gives the phone number all remaining vertical space, which pushes
            // PrimaryButton to the bottom of the column.
            BodyText (
                content = phoneNumber,
                modifier = Modifier.weight(1f),
                )

            // Submit reads uiState.password at click time, and showLoading switches the button
            // into its loading state while the request runs.
            PrimaryButton(
                title = stringResource( R.string.login ),
                secondaryTitle = stringResource( R.string.use_otp ),
                onClick = {viewModel.onEvent(EnterPasswordEvent.Submit(username = username, password = uiState.password))} ,
                onSecondaryClick = {navigateToLoginWithOtp(username)},
                isLoading = uiState.showLoading
            )
        }

        // Dismissing the snackbar, like dismissing either dialog below, sends RetryClicked.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            onDismiss = { viewModel.onEvent(EnterPasswordEvent.RetryClicked) }
        ) { snackbarState ->
            when (val modelState = snackbarState.value as Result2<String>) {
                is Result2.Ok<String> -> {
                    // Ok results show their data with darkPreview; this screen's effect handler
                    // only ever posts Error, so this branch runs only if another caller uses the
                    // same host.
                    ConfirmDialog(
                        content = darkPreview(), title = null, showConfirm = false, showSecondary = false,
                        description = modelState.data,
                        onDismiss =  { viewModel.onEvent(EnterPasswordEvent.RetryClicked)},
                    )
                }
                is Result2.Error<String> -> {
                    // Errors show errorMessage() with lightPreview; with both buttons hidden,
                    // dismissing the dialog is the only way to close it.
                    ConfirmDialog(
                        content = lightPreview(), title = null, showConfirm = false, showSecondary = false,
                        description = modelState.errorMessage(),
                        onDismiss = { viewModel.onEvent(EnterPasswordEvent.RetryClicked)},
                    )
                }
                else -> {}
            }
        }
    }
}
