/*
 * Shows a stateless photo-source picker, built from top to bottom as a top bar, a header with
 * gallery and camera options, a divider and a close button. Every tap goes straight to one of the
 * caller's callbacks. Both the close icon and the bottom button call onCloseClick, so they act the
 * same.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.TopAppBar as AppTopBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.ButtonWithSlot
import app.theme.LocalTypography

/**
 * Holds no state, so the caller decides what each tap does, and pageTitle is shown as given.
 */
@Composable
fun PhotoSourceScreen(
    pageTitle: String,
    onGalleryClick: () -> Unit,
    onCameraClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The outer column has no scroll modifier, so its children are laid out at their natural
    // heights in this fixed order.
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // This is the Material TopAppBar under an alias. On the title Text, the explicit fontSize
        // and fontWeight take precedence over the matching values in topBarTitle.
        AppTopBar(
            modifier = Modifier.fillMaxWidth(),
            elevation = 1.dp,
            title = {
                Text(
                    text = pageTitle,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Thin,
                    style = LocalTypography.current.topBarTitle
                )
            },
            actions = {
                // Close button
                IconButton(onClick = { onCloseClick() }) {
                    // With a null description, screen readers get no label for the close action.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The two horizontal paddings add up to 20dp per side. With the header's own 16dp, text
        // starts 36dp from each edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp)
        ) {
            // header
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)) {
                // The title comes from a string resource, so it follows the device locale.
                Text(
                    text = stringResource(STRING_CHOOSE_PHOTO),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = LocalTypography.current.headerMd
                )

                // SpaceEvenly leaves equal gaps before, between and after the two options.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // Gallery
                    Column(
                        modifier = Modifier
                            .clickable { onGalleryClick() }
                            .padding(vertical = 12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The enclosing column applies clickable before padding, so the 12dp
                        // vertical padding is part of the touch area.
                        val galleryIcon = Icons.Filled.PhotoLibrary

                        // The icon is 36dp, with an 8dp gap above its label.
                        Icon(imageVector = galleryIcon, contentDescription = null, modifier = Modifier.size(36.dp))
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(STRING_GALERY), style = LocalTypography.current.bodySm
                        )
                    }
                    // Camera
                    Column(
                        modifier = Modifier
                            .clickable { onCameraClick() }
                            .padding(vertical = 12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This is laid out the same way as the gallery option but calls
                        // onCameraClick.
                        val cameraIcon = Icons.Filled.CameraAlt

                        Icon(imageVector = cameraIcon, contentDescription = null, modifier = Modifier.size(36.dp))
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(STRING_CAMERA), style = LocalTypography.current.bodySm
                        )
                    }
                }
            }
        }

        // Divider
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(2131034147))
        )

        // Padding comes before fillMaxWidth, so the button fills the width left after 16dp on each
        // side.
        ButtonWithSlot(
            onClick = { onCloseClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth()
        ) {
            // The label is passed as the button's slot content.
            Text(text = stringResource(STRING_CLOSE))
        }
    }
}

/**
 * Top-level resource IDs are resolved with stringResource during composition.
 */
val STRING_GALERY = R.string.photo_source_gallery
val STRING_CAMERA = R.string.photo_source_camera
val STRING_CHOOSE_PHOTO = R.string.photo_source_choose
val STRING_CLOSE = R.string.photo_source_close
