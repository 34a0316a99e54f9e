/*
 * Shows a list of reason strings in a sheet made of a top bar with a fixed title and a close icon,
 * a heading, one text row per reason, a divider and a full-width button. The icon and the bottom
 * button both only call onCloseClick. RoomTypeSingletons supplies the title, the icon and the
 * button label as lambdas built once.
 */
package app.roomtype.select

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.ThemeDefaults
import androidx.compose.material.Icon
import app.common.text.toPersianDigits
import app.theme.ButtonWithEnabled
import app.ui2.TitledTopBar
import icons2.CloseIcon
import ir.cyvimex.app.R

@Composable
fun ReasonsContent(reasons: List<String>, onCloseClick: () -> Unit) {
    Column {
        // The close icon's click lambda is remembered with onCloseClick as its key, so a new
        // lambda is built only when the callback changes.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = RoomTypeSingletons.titleTextLambda,
            navigationIcon = {
                IconButton(
                    onClick = remember(onCloseClick) { { onCloseClick() } },
                    content = RoomTypeSingletons.closeIconLambda
                )
            },
        )

        Spacer(Modifier.height(12.dp))
        // This uses the same 16dp + 4dp = 20dp horizontal inset as PolicyPageContent. Scrolling is
        // applied to the inner Column, inside this padding.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp)
        ) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                val noShowText = stringResource(2131888007)
                val noShowStyle = ThemeDefaults.LocalTypography.current.buttonMd
                Text(
                    text = noShowText,
                    color = LocalAppColors.current.textPrimary,
                    style = noShowStyle
                )

                Spacer(Modifier.height(8.dp))

                // Each reason goes through toPersianDigits before it is shown and is followed by a
                // 4dp spacer, so the last row gets one too. An empty list leaves only the heading
                // and its 8dp gap.
                reasons.forEachIndexed { _, reason ->
                    val reasonText = reason.toPersianDigits()
                    val reasonStyle = ThemeDefaults.LocalTypography.current.bodySm
                    Text(
                        text = reasonText,
                        color = LocalAppColors.current.textPrimary,
                        style = reasonStyle
                    )
                    Spacer(Modifier.height(4.dp))
                }
            }
        }

        Divider()

        // The bottom button runs the same close action as the top-bar icon, whatever label
        // buttonLabelLambda shows.
        ButtonWithEnabled(
            onClick = { onCloseClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            content = { RoomTypeSingletons.buttonLabelLambda() }
        )
    }
}

private object RoomTypeSingletons {
    /**
     * Builds the TitleTextContent lambda and calls it immediately, so the string resource is read
     * again on each composition.
     */
    val titleTextLambda: @Composable () -> Unit = {
        TitleTextContent(stringResource(R.string.room_type_title))()
    }

    val closeIconLambda: @Composable () -> Unit = {
        Icon(imageVector = CloseIcon.CloseIcon, contentDescription = null)
    }

    val buttonLabelLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.btn_submit))
    }
}
