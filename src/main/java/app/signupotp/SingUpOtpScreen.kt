/*
 * Shows the sign-up code-entry screen and connects its controls and one-time effects to a
 * SingUpOtpViewModel. On first composition a single LaunchedEffect gives the view model the phone
 * number and remaining time, asks for a new code if that time is zero, and then keeps collecting
 * effects. Failure and CodeSent effects queue a Result2 in a snackbar host, and that host renders
 * the result as a ConfirmDialog. Field edits, resend, verify and dialog dismissal all go back to
 * the view model as OtpEvent values, while the state flow drives the code, error, countdown and
 * loading spinner.
 */
package app.signupotp

import app.common.result.Result2
import H7.OtpEffect
import H7.OtpEvent
import H7.OtpPreviewComposables
import H7.SingUpOtpViewModel
import ir.cyvimex.app.R
import androidx.compose.ui.res.stringResource
import app.flowstate.collectAsStateWithLifecycle
import app.init.ImageLoaderInitializer
import app.preview2.ActionCard
import app.preview2.BodyText
import app.preview2.OtpCodeField
import app.preview2.ScreenTitle
import app.preview2.TitleWithCaption
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import app.common.text.toPersianDigits
import app.theme.LocalAppColors
import app.theme.ThemeDefaults.LocalTypography
import app.ui2.ConfirmDialog
import app.ui2.PrimaryButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun SingUpOtpScreen(
    viewModel: SingUpOtpViewModel,
    phoneNumber: String,
    expirationTime: Int,
    description: String,
    navigateToSignUp: (number: String) -> Unit,
    navigateToChangePhoneNumber: (number: String) -> Unit,
    navigateBack: () -> Unit,
) {
    // Collected with lifecycle awareness, so each new state recomposes the screen and supplies the
    // code, its error, the countdown and the loading flag.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Remembered so queued snackbars survive recomposition; its type means every message carries a
    // Result2 with a String payload.
    val snackbarHostState = remember { GenericSnackbarHostState<Result2<String>>() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Splits a run of at least ten digits into 4, 3, 2 and the remaining digits, so "09121234567"
    // becomes "0912 123 45 67"; input with no such run passes through unchanged.
    val formatRegex = "(\\d{4})(\\d{3})(\\d{2})(\\d+)".toRegex()
    val phoneNumberFormatted = phoneNumber.replaceFirst(formatRegex, "$1 $2 $3 $4")
    // The same formatted text is used below as the caption, and here it becomes the success
    // message shown after a code is sent.
    val title = stringResource(R.string.view_assign_phone_number_sub_title, phoneNumberFormatted.toPersianDigits())
    val success = Result2.Ok(title)

    // The key is constant, so this runs once each time the screen enters composition and stays
    // active until it leaves.
    LaunchedEffect(true) {
        ImageLoaderInitializer.initialize(context)

        // Sends the number and time first so that any resend request below already has the number
        // to use.
        viewModel.onEvent(
            OtpEvent.SetPhoneNumberAndExpirationTime(
                phoneNumber,
                expirationTime,
            )
        )
        // A zero time means no valid code is pending, so a new one is requested immediately
        // without waiting for a tap.
        if (expirationTime == 0)
            viewModel.onEvent(OtpEvent.ResendCodeClicked)

        // collectLatest cancels the handler of an earlier effect when a new one arrives, so slow
        // work is moved out of the handler.
        viewModel.effects.collectLatest {
            when (it) {
                is OtpEffect.Failure -> {
                    // Launched in the remembered scope so the next effect, which cancels this
                    // handler, does not also cancel the snackbar.
                    scope.launch { snackbarHostState.showSnackbarShort(Result2.Error(it.error)) }
                }
                is OtpEffect.VerificationSucceeded -> navigateToSignUp(phoneNumber)
                is OtpEffect.NavigateBack -> snackbarHostState.currentSnackbarData?.dismiss()
                is OtpEffect.CodeSent -> {
                    scope.launch { snackbarHostState.showSnackbarShort(success) }
                }
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A tap on this card leaves the screen through the navigateBack callback.
            ActionCard(false) {
                navigateBack()
            }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ScreenTitle()
                Spacer(modifier = Modifier.height(26.dp))
                TitleWithCaption(
                    Modifier,
                    title = stringResource(R.string.view_enter_otp_sub_title),
                    caption = stringResource(R.string.view_assign_phone_number_sub_title,
                        phoneNumberFormatted.toPersianDigits()
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each edit is forwarded as OtpTextChange, and the field shows whatever code and
                // error the state then holds.
                OtpCodeField(
                    otpCode = state.otpCode,
                    errorText = state.otpCodeError.asString(context),
                    onPhoneNumberChange = {
                        viewModel.onEvent(OtpEvent.OtpTextChange(it))
                    }
                )
                // A fixed height keeps the layout below from shifting when the countdown text
                // changes length.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(86.dp)
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The countdown shows and the resend link works only when the remaining time
                    // is exactly zero.
                    val expired = state.expirationTime == 0
                    val timeText =
                        if (!expired) {
                            // Hours are discarded: 125 seconds shows 02:05, and 3725 also shows
                            // 02:05.
                            val minutes = (state.expirationTime % 3600) / 60
                            val seconds = state.expirationTime % 60
                            val timeString =
                                String.format("%02d:%02d", minutes, seconds)
                            "(${timeString.toPersianDigits()})"
                        } else ""
                    // When expired, timeText is empty, so the resend string is filled with no time
                    // suffix.
                    val text =
                        stringResource(R.string.view_enter_otp_resend_code, timeText)
                    val textStyle = LocalTypography.current.buttonMd
                    // The primary color marks the link as usable; the secondary color covers the
                    // countdown period.
                    val textColor =
                        if (expired) LocalAppColors.current.primary
                        else LocalAppColors.current.textSecondary
                    // Clicks are always accepted, with no ripple, but the handler ignores them
                    // until the timer reaches zero.
                    Text(
                        text = text,
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                if (expired) viewModel.onEvent(OtpEvent.ResendCodeClicked)
                            }
                            .padding(horizontal = 4.dp),
                        style = textStyle,
                        color = textColor
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    val text3 =
                        stringResource(R.string.view_enter_otp_change_phone_number)
                    val textStyle3 = LocalTypography.current.buttonMd
                    val textColor3 = LocalAppColors.current.primary
                    // Passes the raw phoneNumber, not the spaced display form.
                    Text(
                        text = text3,
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { navigateToChangePhoneNumber(phoneNumber) }
                            .padding(horizontal = 4.dp),
                        style = textStyle3,
                        color = textColor3
                    )
                }
            }
            // Weight 1 fills the leftover height, which pushes the verify button to the bottom of
            // the screen.
            BodyText(
                content = description,
                modifier = Modifier.weight(1f)
            )
            // Submitting sends only the event; the view model reads the code from its own state,
            // and the button shows a spinner while showLoading is true.
            PrimaryButton(
                title = stringResource(R.string.view_enter_otp_verify),
                secondaryTitle = stringResource(R.string.general_cancel),
                isOutlined = false,
                isLoading = state.showLoading,
                onClick = {
                    viewModel.onEvent(OtpEvent.SubmitCodeClicked)
                }
            )
        }

        // Placed last in the Box so it draws over the column at the top center, and dismissing it
        // sends BackClicked.
        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = { viewModel.onEvent(OtpEvent.BackClicked) }
        ) {
            // Errors and successes get different dialog contents, and any other Result2 renders
            // nothing.
            when (val otpData = it.value) {
                is Result2.Error<*> -> {
                    ConfirmDialog(
                        description = otpData.errorMessage(),
                        title = null, showConfirm = false, showSecondary = false,
                        onDismiss = {
                            viewModel.onEvent(OtpEvent.BackClicked)
                        },
                        content = OtpPreviewComposables.previewContent
                    )
                }
                is Result2.Ok<*> -> {
                    // The only Ok queued by this screen is success, whose data is the title
                    // string, so the cast holds for it.
                    ConfirmDialog(
                        description = otpData.data as String?,
                        title = null, showConfirm = false, showSecondary = false,
                        onDismiss = {
                            viewModel.onEvent(OtpEvent.BackClicked)
                        },
                        content = OtpPreviewComposables.previewContentAlt
                    )
                }
                else -> {}
            }
        }
    }
}
