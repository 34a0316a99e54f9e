package hostrequest

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.request.HostRequest
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.LabeledTextField
import app.ui2.PrimaryButton

/**
 * The host request sheet of the room management screen: an active room's host asks for it to be
 * deactivated, an inactive room's host for it to be activated, with a note. Send gives the request
 * to [onSubmit]; close calls [onDismiss]. The note is cleared whenever the sheet is hidden.
 */
@Composable
fun HostRequestBottomSheet(
    modifier: Modifier,
    isActive: Boolean,
    isVisible: Boolean,
    onSubmit: (HostRequest) -> Unit,
    onDismiss: () -> Unit,
) {
    val note = rememberSaveable { mutableStateOf("") }
    LaunchedEffect(isVisible) {
        if (!isVisible) note.value = ""
    }
    val type = if (isActive) HostRequest.Type.Deactivation else HostRequest.Type.Activation
    Column(modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.submit_listing_request),
            style = LocalAppTypography.current.buttonMd,
            color = LocalAppColors.current.textPrimary,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(
                if (isActive) R.string.host_request_deactivation else R.string.host_request_activation
            ),
            style = LocalAppTypography.current.bodyMd,
            color = LocalAppColors.current.textPrimary,
        )
        Spacer(Modifier.height(8.dp))
        LabeledTextField(
            label = stringResource(R.string.host_request_note),
            value = note.value,
            placeholder = null,
            leadingIcon = null,
            onTextChange = { note.value = it },
        )
        Spacer(Modifier.height(8.dp))
        PrimaryButton(
            title = stringResource(R.string.host_request_send),
            onClick = { onSubmit(HostRequest(type, note.value)) },
            secondaryTitle = stringResource(R.string.host_request_close),
            onSecondaryClick = onDismiss,
        )
    }
}
