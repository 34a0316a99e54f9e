/*
 * Shows a full-width top bar, a 12dp gap, then a padded column holding an embedded Android view.
 * When the picker flag is set, a 1dp divider and a gallery button follow the view. Two local
 * states, copied from the parameters, are handed to the top bar content, the view factory and the
 * view updater. This composable reads the picker state itself, so any change to it shows or hides
 * the divider and button.
 */
package app.calviro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui2.TitledTopBar
import app.theme.ButtonWithEnabled

@Composable
fun ImagePicker(
    onSelectImagesFromGallery: () -> Unit,
    onCloseClick: () -> Unit,
    showPicker: Boolean,
    showClose: Boolean,
) {
    // Keyed on the parameter, so a new showPicker value from the caller replaces the state and
    // discards any change made through it since.
    val showPickerState = remember(showPicker) { mutableStateOf(showPicker) }
    // Keyed the same way, so the updater always starts from the caller's latest showClose.
    val showCloseState = remember(showClose) { mutableStateOf(showClose) }

    Column {
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            elevation = 1.dp,
            content = ImagePickerTopBarContent(showPickerState, onCloseClick),
            titleContent = {},
        )

        Spacer(modifier = Modifier.height(12.dp))

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The factory builds the view once; the update lambda runs after that and again on
            // recomposition. Clipping to bounds and then to a 6dp rounded shape keeps the view's
            // drawing inside the rounded frame.
            AndroidView(
                factory = ImagePickerFactory(showPickerState),
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .clipToBounds()
                    .clip(RoundedCornerShape(6.dp)),
                update = ImagePickerUpdater(showCloseState),
            )

            // Reading .value here subscribes this composable, so a write to the state from the top
            // bar or view code adds or removes the divider and button.
            if (showPickerState.value) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = colorResource(id = 2131034147))
                )
                ButtonWithEnabled(
                    onClick = onSelectImagesFromGallery,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .fillMaxWidth(),
                    content = {},
                )
            }
        }
    }
}
