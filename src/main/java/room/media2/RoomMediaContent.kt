/*
 * Holds the fixed composable pieces of the room-images step as values, so each lambda is created
 * once and callers pass the same instance into lazy list items. Most take a LazyItemScope receiver
 * for use as list rows, while imageHintContent, loadingContent and iconContent take no receiver.
 * titleContent wraps imageHintContent in a container colored from the app theme. The picker item
 * keeps its own remembered flag that switches it from a still image to a playing video.
 */
package room.media2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui.modifier.clickableArea
import app.ui.modifier.conditionalMeasure
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object RoomMediaContent {
    val alertContent: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(Res.string.room_registration_draft_alert_title),
            subtitle = stringResource(Res.string.room_registration_draft_alert_message)
        )
    }

    /**
     * Has no receiver so titleContent can pass it directly as the container's content.
     */
    val imageHintContent: @Composable () -> Unit = {
        Column {
            Text(
                text = stringResource(Res.string.room_registration_images_alert_footer),
                style = LocalTypography.current.a2Bold
            )
            Text(
                text = stringResource(Res.string.room_registration_images_alert_subFooter),
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.body2
            )
        }
    }

    val titleContent: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(
            content = imageHintContent,
            color = LocalAppColors.current.containerColor
        )
    }

    /**
     * Uses the title style with only its font size replaced by 16 sp through copy; every other
     * style attribute is kept.
     */
    val subtitleContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.room_registration_images_footer),
            style = LocalTypography.current.title.copy(fontSize = 16.sp)
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = stringResource(Res.string.room_registration_max_images_count),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Justify,
            overflow = TextOverflow.Ellipsis,
            style = LocalTypography.current.caption
        )
    }

    /**
     * The flag lives in this item's composition, so if a lazy list disposes the item and composes
     * it again, it starts as false and shows the image again. The SetTrueAction is remembered, so
     * recompositions reuse the same callback instance.
     */
    val imagePickerContent: @Composable LazyItemScope.() -> Unit = {
        // Becomes true once the placeholder is clicked; the video then replaces the image.
        val useScaleArgs = remember { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .height(184.dp)
                .clickableArea(remember { SetTrueAction(useScaleArgs) })
        ) {
            // No code path sets the flag back to false, so once switched, the item keeps showing
            // the video for the rest of its composition.
            if (useScaleArgs.value) {
                // AndroidView calls VideoViewFactory once when it creates the view, so the clip
                // starts loading on the tap that flips the flag, not before.
                AndroidView(
                    factory = VideoViewFactory,
                    modifier = Modifier
                        .padding(6.dp)
                        .fillMaxSize()
                        .clipToBounds()
                        .clip(RoundedCornerShape(6.dp))
                        .conditionalMeasure(useScaleArgs.value)
                )
            } else {
                // The picture reuses the footer string as its content description.
                Image(
                    painter = painterResource(Res.drawable.ic_room_registration_draft_image),
                    contentDescription = stringResource(Res.string.room_registration_images_footer),
                    modifier = Modifier
                        .fillMaxSize()
                        .conditionalMeasure(!useScaleArgs.value)
                )
            }
        }
        Spacer(Modifier.height(56.dp))
    }

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val loadingContent: @Composable () -> Unit = {
        Image(
            imageVector = ErrorIcon,
            contentDescription = null
        )
    }

    /**
     * contentDescription is null, so this icon is also treated as decorative.
     */
    val iconContent: @Composable () -> Unit = {
        Image(
            imageVector = SnackBarSuccessIcon,
            contentDescription = null
        )
    }
}
