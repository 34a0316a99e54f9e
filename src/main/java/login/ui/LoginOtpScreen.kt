/*
 * Runs the login one-time-code step and drives it through LoginOtpViewModel. On entry it sends the
 * phone number and countdown to the view model, sends Submit at once if the countdown is already
 * zero, and then collects the view model's effect flow, turning each LoginResult into navigation
 * or a snackbar. The view model's uiState supplies the code text, its error, the seconds left and
 * the loading flag. Each snackbar carries a Result2 whose Ok or Error case picks an SMS or error
 * dialog, and dismissing either one sends LoginEvent.Dismiss.
 */
package login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.common.text.toPersianDigits
import app.flowstate.collectAsStateWithLifecycle
import app.init.ImageLoaderInitializer
import app.preview2.ActionCard
import app.preview2.BodyText
import app.preview2.OtpCodeField
import app.preview2.ScreenTitle
import app.preview2.TitleWithCaption
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.ConfirmDialog
import app.ui2.OtpScaffold
import ir.cyvimex.app.R
import java.util.regex.Pattern
import kotlinx.coroutines.launch

@Composable
fun LoginOtpScreen(
    viewModel: LoginOtpViewModel,
    phoneNumber: String,
    expirationTime: Int,
    message: String,
    navigateToHome: () -> Unit,
    navigateToEnterPassword: (uid: String?) -> Unit,
    navigateToChangePhoneNumber: (phoneHash: String) -> Unit,
    navigateBack: () -> Unit,
) {
    // The host is typed with Result2<String> so its content below can pick a dialog by Ok or
    // Error.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Splits the number into groups of 4, 3 and 2 digits plus the rest, so "09121234567" becomes
    // "0912 123 45 67" before the Persian digit conversion. With fewer than 10 digits in a row
    // nothing matches, and the number is only converted.
    val patternTopArrangement = Pattern.compile("(\\d{4})(\\d{3})(\\d{2})(\\d+)")
    val matcherPhoneTopArrangement = patternTopArrangement.matcher(phoneNumber)
    val phoneTopArrangement =
        matcherPhoneTopArrangement.replaceFirst("$1 $2 $3 $4").toPersianDigits()

    val messageText =
        stringResource(R.string.sent_code_to_value, phoneTopArrangement)
    // This Ok payload is the message shown when the view model emits LoginResult.Finished.
    val snackbarMessage = Result2.Ok(messageText)

    // The constant key runs this block once per entry into composition. Because collect suspends
    // below, effects are handled until the composition cancels the effect or the flow completes.
    LaunchedEffect(key1 = true) {
        ImageLoaderInitializer.initialize(context)
        viewModel.onEvent(
            LoginEvent.SetPhoneNumberAndExpirationTime(
                phoneNumber,
                expirationTime
            )
        )
        // The values must be set before this Submit so the view model has the phone number when it
        // handles it. The send-again link sends the same event once the countdown reaches zero.
        if (expirationTime == 0) {
            viewModel.onEvent(LoginEvent.Submit)
        }
        viewModel.effectFlow.collect { loginResult ->
            when (loginResult) {
                // The snackbar runs in its own coroutine so the collector can take the next effect
                // without waiting for it to close.
                LoginResult.Finished -> scope.launch {
                    snackbarHostState.showSnackbarShort(
                        snackbarMessage
                    )
                }

                // Idle leads home, and Loading closes any snackbar that is showing.
                LoginResult.Idle -> navigateToHome()
                LoginResult.Loading -> snackbarHostState.currentSnackbarData?.dismiss()
                is LoginResult.NavigateToEnterPasswordScreen -> navigateToEnterPassword(null)
                is LoginResult.Failure -> scope.launch {
                    // Wrapping the failure in Result2.Error makes the host below draw the
                    // error-icon dialog with this error's message.
                    snackbarHostState.showSnackbarShort(
                        Result2.Error<String>(loginResult.error)
                    )
                }
            }
        }
    }

    // The remaining seconds are shown as mm:ss, and hours are dropped by the % 3600. For example,
    // 125 gives 2 and 5, so the label is "(02:05)" in Persian digits, and 3725 shows the same. At
    // zero the timer text is empty.
    val formattedTime = if (uiState.expirationTime != 0) {
        val minutes = uiState.expirationTime % 3600 / 60
        val seconds = uiState.expirationTime % 60
        "(" + String.format("%02d:%02d", minutes, seconds).toPersianDigits() + ")"
    } else {
        ""
    }

    val sendAgain = stringResource(R.string.send_me_again_arranged, formattedTime)
    val textStyle = LocalTypography.current.buttonMd
    // The colour shows whether a tap on the send-again label will act: primary only when the
    // countdown is zero.
    val sendAgainTextColor =
        if (uiState.expirationTime == 0) {
            LocalOtgColors.current.primary
        } else {
            LocalOtgColors.current.disabled
        }

    val changePhoneNumber = stringResource(R.string.change_phone_number)
    val buttonTextColor = LocalOtgColors.current.primary

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The back card on the top row calls navigateBack.
            ActionCard(
                false,
                onClick = { navigateBack() },
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ScreenTitle()
                Spacer(modifier = Modifier.height(26.dp))
                // The caption uses the raw phoneNumber, while the snackbar text uses the grouped
                // form with Persian digits.
                TitleWithCaption(
                    Modifier,
                    title = stringResource(R.string.enter_code),
                    caption = stringResource(
                        R.string.sent_code_to_value,
                        phoneNumber,
                    ),
                )

                Spacer(modifier = Modifier.height(8.dp))
                // Each edit only sends OtpTextChange. The field shows uiState.otpCode, so typed
                // text appears only after the view model updates its state.
                OtpCodeField(
                    otpCode = uiState.otpCode,
                    errorText = uiState.otpCodeError.asString(context),
                ) { text ->
                    viewModel.onEvent(LoginEvent.OtpTextChange(text))
                }
                // The fixed 86dp height keeps the links' area the same size whatever the timer
                // text is.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(86.dp)
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    if (uiState.expirationTime == 0) {
                                        // Taps while the countdown is running are ignored, and the
                                        // check uses the state at tap time.
                                        viewModel.onEvent(LoginEvent.Submit)
                                    }
                                }
                            )
                            .padding(horizontal = 4.dp),
                        text = sendAgain,
                        color = sendAgainTextColor,
                        style = textStyle,
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // The phone number this screen received is passed on as is.
                    Text(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    navigateToChangePhoneNumber(phoneNumber)
                                }
                            )
                            .padding(horizontal = 4.dp),
                        text = changePhoneNumber,
                        color = buttonTextColor,
                        style = LocalTypography.current.buttonMd,
                    )
                }
            }

            // The message argument is shown under the form, padded clear of the navigation bar.
            BodyText(
                content = message,
                modifier = Modifier.navigationBarsPadding(),
            )
            // Next sends Resend, while the send-again link sends Submit. The bar's spinner follows
            // uiState.showLoading.
            OtpScaffold(
                nextTitle = stringResource(R.string.next),
                nextIcon = stringResource(R.string.ic_otg_arrow_chat),
                showLoading = uiState.showLoading,
                onNext = { viewModel.onEvent(LoginEvent.Resend) },
                navigateBack = navigateBack,
            )
        }
        // Placed inside the Box after the Column, the host draws on top of the form at the top
        // centre. Any value that is neither Ok nor Error draws nothing.
        GenericSnackbarHost(
            modifier = Modifier.align(Alignment.TopCenter),
            hostState = snackbarHostState,
            onDismiss = { viewModel.onEvent(LoginEvent.Dismiss) },
        ) { snackbarState ->
            when (val snackbarResult = snackbarState.value as Result2<String>) {
                is Result2.Error<String> -> ConfirmDialog(
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_error),
                            contentDescription = null,
                        )
                    },
                    title = null,
                    description = snackbarResult.errorMessage(),
                    showConfirm = false,
                    showSecondary = false,
                ) {
                    // Closing the error dialog sends Dismiss, the same event as the host's own
                    // onDismiss.
                    viewModel.onEvent(LoginEvent.Dismiss)
                }

                is Result2.Ok<String> -> ConfirmDialog(
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_sms),
                            contentDescription = null,
                        )
                    },
                    title = null,
                    description = snackbarResult.data,
                    showConfirm = false,
                    showSecondary = false,
                ) {
                    // Closing the code-sent dialog is handled the same way as closing the error
                    // dialog.
                    viewModel.onEvent(LoginEvent.Dismiss)
                }

                else -> Unit
            }
        }
    }
}
