/*
 * Renders the sheet from the view model's uiStateFlow and routes each edit back through the
 * fragment: the four text fields hand their changes to the fragment's callbacks, and the bank
 * menu's open flag lives only in this composable. Two effects run beside the layout. One observes
 * messages for as long as the fragment stays the same. The other reacts to each new loadingState.
 * Save launches SubmitUriJob with the state as it stood at the tap. UpdateHostInfoJob starts only
 * from the loadingState effect, when loadingState turns Result2.Ok, and never from the button
 * itself.
 */
package app.bankmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.theme.LocalTypography
import app.ui2.GlideImage
import imagecropper.CropperConfig
import imagecropper.ImageCropperFragment
import ir.cyvimex.app.R
import kotlinx.coroutines.launch

/**
 * The host profile completion sheet: the account holder's names, the emergency phone, the IBAN,
 * the bank (from the banks list) and the profile photo (picked and cropped by the image cropper into
 * the fragment's imagePickerCallback). Save uploads the photo and saves the bank and the photo
 * (SubmitUriJob, then the view model's retry); once that succeeds the rest is saved to the host's
 * required info (UpdateHostInfoJob); the outcome shows as a toast.
 */
@Composable
internal fun HostProfileCompletionContent(fragment: HostProfileCompletionFragment) {
    // Each emission recomposes the sheet; every field, label and the save tap below read this one
    // snapshot.
    val state by fragment.viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This is held with remember only, so the bank menu starts closed again after the activity is
    // recreated; the button and the dismiss action flip this same object.
    val bankMenuOpen = remember { mutableStateOf(false) }
    // Keyed on the fragment, so the message job starts once and is cancelled when this composable
    // leaves the composition or the fragment changes.
    LaunchedEffect(fragment) { ObserveMessagesJob(fragment, context).run() }
    // This restarts on each change of loadingState: a loading value followed by Ok runs
    // UpdateHostInfoJob once, while an Ok equal to the previous one does not restart it.
    LaunchedEffect(state.loadingState) {
        if (state.loadingState is Result2.Ok) UpdateHostInfoJob(fragment.viewModel).run()
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.host_profile_completion_title), style = LocalTypography.current.headerXs)
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = state.userInfo.firstName,
            onValueChange = SetQueryCallback(fragment),
            label = { Text(stringResource(R.string.host_profile_completion_first_name)) },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.userInfo.lastName,
            onValueChange = SetFilterCallback(fragment),
            label = { Text(stringResource(R.string.host_profile_completion_last_name)) },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.userInfo.emergencyPhoneNumber,
            onValueChange = OnPrimaryTextChanged(fragment),
            label = { Text(stringResource(R.string.emergency_contact_number_label)) },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.userInfo.iban,
            onValueChange = OnSecondaryTextChanged(fragment),
            label = { Text(stringResource(R.string.host_profile_completion_iban)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        Box {
            OutlinedButton(onClick = ToggleFlagAction(bankMenuOpen), modifier = Modifier.fillMaxWidth()) {
                Text(state.selectedBank?.bankName ?: stringResource(R.string.host_profile_completion_bank))
            }
            DropdownMenu(expanded = bankMenuOpen.value, onDismissRequest = ResetFlagAction(bankMenuOpen)) {
                // Only a loaded list (Result2.Ok) fills the menu; while loading or after a failure
                // the menu opens empty.
                BankDropdownContent((state.banks as? Result2.Ok)?.data.orEmpty(), fragment, bankMenuOpen)
            }
        }
        Spacer(Modifier.height(8.dp))
        state.selectedProfileImageUri?.let { GlideImage(model = it, modifier = Modifier.size(64.dp)) }
        // The cropper reports to the fragment's imagePickerCallback, not to this composable; the
        // preview above shows only what selectedProfileImageUri holds.
        OutlinedButton(
            onClick = {
                ImageCropperFragment.newInstance(CropperConfig(), fragment.imagePickerCallback)
                    .show(fragment.parentFragmentManager, "ImageCropper")
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (state.selectedProfileImageUri == null) R.string.profile_photo else R.string.change_profile_photo))
        }
        Spacer(Modifier.height(12.dp))
        // This runs in the composition's scope, so leaving the sheet cancels an unfinished save;
        // each tap launches its own job with the state captured at that tap.
        Button(
            onClick = { scope.launch { SubmitUriJob(state, fragment.viewModel).run() } },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.host_profile_completion_save))
        }
    }
}
