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
import digits.toPersianDigits
import flowstate.collectAsStateWithLifecycle
import java.util.regex.Pattern
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resources.formattedStringResource
import resources.stringResource
import app.common.result.Result2
import scroll.rememberScreenScrollState
import scroll.screenScroll
import app.roomlist.GenericSnackbarHost
import app.roomlist.GenericSnackbarHostState
import widgets.ActionDialog
import app.ui2.LabeledCheckbox
import widgets.SnackbarItem

@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel,
    phoneNumber: String,
    verifyCode: String,
    onNavigateToHome: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val snackbarHostState = remember { GenericSnackbarHostState() }
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on a constant, so this runs once while the screen stays composed; later phoneNumber or
    // verifyCode values are not re-sent. The view model receives them before effects are
    // collected.
    LaunchedEffect(true) {
        viewModel.onEvent(ChangePasswordEvent.SetPhoneAndVerifyCode(phoneNumber, verifyCode))
        // collectLatest cancels handling of an effect when the next one arrives, so slow work is
        // moved into separate launches.
        viewModel.effects.collectLatest { effect ->
            when (effect) {
                is ChangePasswordEffect.Failure -> {
                    // Showing the snackbar suspends; launching it keeps the collector free and
                    // stops a newer effect from cancelling it.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbarShort(Result2.Error(effect.error))
                    }
                }

                // A successful reset clears any error snackbar still on screen.
                ChangePasswordEffect.ResetSuccess -> {
                    snackbarHostState.currentData?.dismiss()
                }

                ChangePasswordEffect.UserInfoLoaded -> onNavigateToHome()
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().screenScroll(rememberScreenScrollState())) {
            ActionCard(useMenu = false, middleText = stringResource(R.string.retrieve_password), onBack = onNavigateBack)

            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                ScreenTitle(null)
                Spacer(Modifier.height(26.dp))
                val title = stringResource(R.string.retrieve_password)
                // Groups the phone number digits as 4-3-2-rest for display
                val regex = Pattern.compile("(\\d{4})(\\d{3})(\\d{2})(\\d+)")
                val matcher = regex.matcher(phoneNumber)
                // If the number doesn't match, replaceFirst returns it unchanged; e.g.
                // "09121234567" becomes "0912 123 45 67".
                val subtitle = matcher.replaceFirst("$1 $2 $3 $4")
                // Digits are converted after grouping because the \d pattern matches only ASCII
                // digits.
                val subTitleFormatted = formattedStringResource(R.string.please_enter_a_new_password_for_X, subtitle.toPersianDigits)
                TitleWithCaption(null, title, subTitleFormatted)

                Spacer(modifier = Modifier.height(16.dp))

                // The checkbox's state is never read here; it labels the field below.
                LabeledCheckbox(
                    modifier = Modifier.padding(start = 6.dp),
                    title = stringResource(R.string.enter_password),
                    initialValue = true,
                    enable = true
                )
                Spacer(Modifier.height(4.dp))
                PasswordField(
                    value = state.password,
                    errorMessage = state.passwordError.asString(context),
                    onValueChange = {
                        viewModel.onEvent(ChangePasswordEvent.PasswordChanged(it))
                    }
                )

                Spacer(Modifier.height(4.dp))
                LabeledCheckbox(
                    modifier = Modifier.padding(start = 6.dp),
                    title = stringResource(R.string.re_enter_password),
                    initialValue = true,
                    enable = true
                )
                Spacer(Modifier.height(4.dp))
                PasswordField(
                    value = state.repeatedPassword,
                    errorMessage = state.repeatedPasswordError.asString(context),
                    onValueChange = {
                        viewModel.onEvent(ChangePasswordEvent.RepeatedPasswordChanged(it))
                    },
                    hint = stringResource(R.string.repeat_password)
                )
            }

            // Takes the remaining height so the buttons sit at the bottom when content is short.
            Spacer(Modifier.weight(1f))
            // Cancel goes home rather than back; Submit sends the phone number again with the
            // request.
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

        GenericSnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = { viewModel.onEvent(ChangePasswordEvent.BackPressed) },
        ) { snackbarState ->
            when (val result = snackbarState.value) {
                is Result2.Error -> SnackbarItem(
                    icon = {},
                    message = result.message,
                    showAction = false,
                    showCloseButton = false,
                    onDismiss = { viewModel.onEvent(ChangePasswordEvent.BackPressed) },
                )

                is Result2.Success -> SnackbarItem(
                    icon = {},
                    message = result.data,
                    showAction = false,
                    showCloseButton = false,
                    onDismiss = { viewModel.onEvent(ChangePasswordEvent.BackPressed) },
                )

                else -> {}
            }
        }
    }
}
