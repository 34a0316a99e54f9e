/*
 * Builds the registration screen's top bar with a thin title, a back arrow and a support banner in
 * the actions slot. Back navigation pops the fragment's nav controller. The support action opens
 * the phone dialer with the call-center number cached by the fragment.
 */
package ir.cyvimex.new_room_registration

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import app.booking.ui.SupportBanner
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.roomlist.updateUiKey
import app.theme.LocalTypography
import app.ui2.TitledTopBar
import app.ui2.topBarIcon
import timber.log.Timber

@Composable
fun RoomRegistrationScreenContent(fragment: NewBradaDorFragment) {
    TitledTopBar(
        title = {
            Text(
                text = fragment.getString(R.string.bradaDor_act_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.Thin,
                style = LocalTypography.current.buttonXs
            )
        },
        navigationIcon = {
            IconButton(
                onClick = { fragment.findNavController().navigateUp() }
            ) {
                // A tap that reaches the icon's own clickable calls updateUiKey(true) before
                // navigating up, while the enclosing IconButton's handler navigates up without
                // that call.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.topBarIcon().clickable {
                        fragment.updateUiKey(true)
                        fragment.findNavController().navigateUp()
                    }
                )
            }
        },
        actions = {
        SupportBanner(
            onSupportClick = {
                val phoneNumber = fragment.phoneNumber
                if (phoneNumber != null) {
                    // The check above means a tap with no cached number does nothing.
                    val context = fragment.requireContext()
                    try {
                        // ACTION_DIAL only fills in the dialer without placing the call, and
                        // fromParts encodes the number into a tel URI.
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
                    } catch (e: ActivityNotFoundException) {
                        // This catch covers devices with no dialer: the exception is logged and
                        // the tap has no visible effect.
                        Timber.e(e)
                    }
                }
            }
        )
        }
    )
}
