/*
 * Drives the OTP step of password recovery: it asks for a code as soon as it opens, shows a resend
 * countdown, and moves to the change-password step once the code is verified. The screen reads the
 * view model's state flow for what to draw. User actions are sent back through onEvent as
 * ForgetPasswordOtpEvent values. One-off results from eventFlow either show a message through the
 * shared snackbar host state or trigger navigation. Each dismissal in the host is reported back as
 * SnackbarDismissed.
 */
package auth.forgetpassword

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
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
import app.common.result.Result2
import app.common.text.toPersianDigits
import app.flowstate.collectAsStateWithLifecycle
import app.init.ImageLoaderInitializer
import app.roomlist.GenericSnackbarHostState
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.ConfirmDialog
import app.ui2.PrimaryButton
import app.preview2.ActionCard
import app.preview2.BodyText
import app.preview2.OtpCodeField
import app.preview2.ScreenTitle
import app.preview2.TitleWithCaption
import app.roomlist.GenericSnackbarHost
import ir.cyvimex.app.R
import java.util.regex.Pattern
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * navigateToChangePassword receives the phone number and verify code carried by the
 * NavigateToChangePassword result. message is shown as free body text above the submit button.
 */
@Composable
fun ForgetPasswordOtpScreen(
    viewModel: ForgetPasswordOtpViewModel,
    phoneNumber: String,
    message: String,
    navigateToChangePassword: (String, String) -> Unit,
    navigateToChangePhoneNumber: (String) -> Unit,
    navigateBack: () -> Unit
) {
    // It is remembered so the queued and shown snackbar survives recomposition. Typing it as
    // Result2<String> lets a single host show both error and info messages.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    // Collection is tied to the lifecycle, and each new state recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The event collector uses this scope to launch each snackbar call, so collection keeps going
    // while a message is on screen. A later DismissMessage can therefore still close it.
    val scope = rememberCoroutineScope()
    // This uses the raw phone number. The caption further down uses the grouped form.
    val codeSentMessage = Result2.Ok(
        stringResource(R.string.otp_sent_message, phoneNumber.toPersianDigits())
    )
    // Runs once when the screen enters composition and is not restarted on recomposition. The
    // phone number is set first, then SubmitClick (the view model's code request) asks for a code on
    // entry without a tap. The collector then stays suspended for the screen's lifetime.
    LaunchedEffect(true) {
        // The image loader is initialized with this context before any view model events are sent.
        ImageLoaderInitializer.initialize(context)
        viewModel.onEvent(ForgetPasswordOtpEvent.SetPhoneNumber(phoneNumber))
        viewModel.onEvent(ForgetPasswordOtpEvent.SubmitClick)
        viewModel.eventFlow.collectLatest { event ->
          when(event) {
              is ForgetPasswordOtpResult.Failure ->
                  scope.launch { snackbarHostState.showSnackbarShort(Result2.Error<String>(event.error)) }
              // The safe call makes this a no-op when no snackbar is showing.
              ForgetPasswordOtpResult.DismissMessage -> snackbarHostState.currentSnackbarData?.dismiss()
              ForgetPasswordOtpResult.CodeSent ->
                  scope.launch { snackbarHostState.showSnackbarShort(codeSentMessage) }
              is ForgetPasswordOtpResult.NavigateToChangePassword -> navigateToChangePassword(event.phoneNumber,event.verifyCode)
              else -> {}
          }
        }
    }
    // expirationTime is treated as seconds. For 125, (125 % 3600) / 60 = 2 and 125 % 60 = 5,
    // giving "(02:05)" in Persian digits. Whole hours are dropped, so 3725 also shows 02:05. Zero
    // yields an empty string, so the resend label shows no timer.
    val remainingTimeString = if (state.expirationTime == 0) "" else {
        "(" + String.format(
                "%02d:%02d",
                (state.expirationTime % 3600) / 60,
                state.expirationTime % 60
            ).toPersianDigits() + ")"
    }
    // The Box lets the snackbar host overlay the top of the column instead of taking space in it.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            // Tapping the header card leaves the screen through navigateBack.
            ActionCard(
                false,
                text = stringResource(R.string.forget_password_title),
                onClick = { navigateBack() }
            )
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                ScreenTitle()
                Spacer(Modifier.height(26.dp))
                // Groups the digits as 4-3-2-rest for display
                val formattedPhoneNumber = Pattern.compile("(\\d{4})(\\d{3})(\\d{2})(\\d+)")
                    .matcher(phoneNumber)
                    .replaceFirst("$1 $2 $3 $4")
                TitleWithCaption(
                    Modifier,
                    title = stringResource(R.string.otp_title),
                    caption = stringResource(
                        R.string.otp_sent_message,
                        formattedPhoneNumber.toPersianDigits()
                    )
                )
                Spacer(Modifier.height(8.dp))
                // Each text change is forwarded as OtpTextChange. The error text is resolved from
                // state.otpCodeError with the current context.
                OtpCodeField(
                    otpCode = state.otpCode,
                    errorText = state.otpCodeError.asString(context),
                    onPhoneNumberChange = {
                        viewModel.onEvent(ForgetPasswordOtpEvent.OtpTextChange(it))
                    }
                )
                // The fixed 86dp height keeps the resend and change-number links in the same place
                // whether or not a timer is shown.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(86.dp)
                            .padding(horizontal = 12.dp)
                ) {
                    Spacer(Modifier.height(8.dp))
                    // Resend is allowed only once the countdown reaches zero. The same flag picks
                    // the link colour below.
                    val canResend = state.expirationTime == 0
                    androidx.compose.material.Text(
                        modifier =
                            Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Resending reuses SubmitClick, the same event that requests a
                                    // code on entry. Taps while the timer runs do nothing, and
                                    // indication = null hides any ripple.
                                    if (canResend) viewModel.onEvent(
                                        ForgetPasswordOtpEvent.SubmitClick
                                    )
                                }
                                .padding(horizontal = 4.dp),
                        text = stringResource(R.string.resend_code, remainingTimeString),
                        color =
                            if (canResend) {
                                // The primary colour marks the link as active.
                                LocalOtgColors.current.primary
                            } else {
                                // The disabled colour signals that the countdown is still running.
                                LocalOtgColors.current.disabled
                            },
                        style = LocalTypography.current.bodyNr
                    )
                    Spacer(Modifier.height(20.dp))
                    androidx.compose.material.Text(
                        modifier =
                            Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The current phone number is passed to the change-number
                                    // route.
                                    navigateToChangePhoneNumber(phoneNumber)
                                }
                                .padding(horizontal = 4.dp),
                        text = stringResource(R.string.change_phone_number),
                        color = LocalOtgColors.current.primary,
                        style = LocalTypography.current.bodyNr
                    )
                }
            }
            // weight(1f) gives the body text all remaining height, which pushes the button to the
            // bottom.
            BodyText(
                modifier = Modifier.weight(1f),
                content = message
            )
            // The button only sends VerifyClick. Navigation happens later, when the view model
            // emits NavigateToChangePassword. state.showLoading shows progress meanwhile.
            PrimaryButton(
                title = stringResource(R.string.submit),
                secondaryTitle = stringResource(R.string.confirm_code),
                isOutlined = false,
                isLoading = state.showLoading,
                onClick = {
                    viewModel.onEvent(ForgetPasswordOtpEvent.VerifyClick)
                }
            )
        }
        // The snackbar value is cast to Result2<String> and shown as a dialog: Error gets a
        // warning icon and its errorMessage(), Ok gets an info icon and its data. Any other value
        // renders nothing. Both the host's onDismiss and each dialog's onDismiss send
        // SnackbarDismissed.
        GenericSnackbarHost(
            snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = {
                viewModel.onEvent(ForgetPasswordOtpEvent.SnackbarDismissed)
            }
        ) { snackbarState ->
            when (val result = snackbarState.value as Result2<String>) {
                is Result2.Error ->
                    ConfirmDialog(
                        content = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
                        title = null,
                        description = result.errorMessage(),
                        showConfirm = false,
                        showSecondary = false,
                        onDismiss = {
                            viewModel.onEvent(ForgetPasswordOtpEvent.SnackbarDismissed)
                        }
                    )
                is Result2.Ok ->
                    ConfirmDialog(
                        content = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) },
                        title = null,
                        description = result.data,
                        showConfirm = false,
                        showSecondary = false,
                        onDismiss = {
                            viewModel.onEvent(ForgetPasswordOtpEvent.SnackbarDismissed)
                        }
                    )
                else -> {}
            }
        }
    }
}
