/*
 * Renders a bordered, collapsible card that shows a HostRoomManagementInfo's check-in/out values
 * and email and alert settings. A remembered isExpanded flag, toggled by tapping the header row,
 * drives both the chevron's rotation animation and the AnimatedVisibility that shows the detail
 * column. Each detail row goes through LabeledText, which puts a label at the start and a value
 * formatted by FormatUtils.formatValue at the end. The flag lives only in the composition, so it
 * starts collapsed each time the card enters composition.
 */
package app.booking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.model.HostRoomManagementInfo
import app.theme.AppColors
import app.theme.ThemeDefaults
import icons2.ChevronDownIcon
import ir.cyvimex.app.R

@Composable
fun DatePickerContent(info: HostRoomManagementInfo) {

    // remember keeps the flag across recompositions; without it every recomposition would reset it
    // to false and close the panel.
    var isExpanded by remember {
        mutableStateOf(false)
    }

    // Animates between 0 and 180 degrees, so the chevron turns smoothly to point up when expanded
    // instead of jumping.
    val arrowDegrees by animateFloatAsState(
        targetValue = if(isExpanded) 180f else 0f
    )

    val colors = AppColors.LocalAppColors.current

    // The border comes before padding in the chain, so the 16dp/8dp padding lies inside the
    // rounded border.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .border(1.dp, colors.borderColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(1f)
    ) {
        // clickable follows padding(4.dp), so the outer 4dp of the header is not part of the tap
        // target.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(4.dp)
                .clickable {
                    isExpanded = !isExpanded
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.text_field_label_checkinout),
                color = colors.titleColor,
                style = ThemeDefaults.LocalTypography.current.title
            )

            // The weighted spacer takes all leftover width, pushing the chevron to the end edge of
            // the row.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                imageVector = ChevronDownIcon,
                contentDescription = "",
                modifier = Modifier
                    .size(width = 16.dp, height = 9.dp)
                    .rotate(arrowDegrees),
                tint = colors.iconColor
            )
        }

        // The detail column is composed only while isExpanded is true, and its enter and exit use
        // the transitions from w.V_2.
        AnimatedVisibility(visible = isExpanded, enter = w.V_2.c(), exit = w.V_2.h()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(4.dp)
            ) {
                // Every value below goes through FormatUtils.formatValue, which yields the String
                // that LabeledText needs.
                LabeledText(
                    modifier = Modifier
                        .padding(vertical = 4.dp),
                    label = stringResource(R.string.field_label_host_checkin_name),
                    supportingText = FormatUtils.formatValue( info.hostCheckin )
                )
                LabeledText(
                    modifier = Modifier
                        .padding(vertical = 4.dp),
                    label = stringResource(R.string.field_label_host_checkout_name),
                    supportingText = FormatUtils.formatValue( info.hostCheckout )
                )
                // The small gap and the description separate the check-in/out rows from the
                // notification rows after them.
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string.field_description_manual_checkin_manual_checkout),
                    color = colors.descriptionColor,
                    style = ThemeDefaults.LocalTypography.current.body
                )
                LabeledText(
                    modifier = Modifier
                        .padding(vertical = 4.dp),
                    label = stringResource(R.string.field_label_manual_checkout_get_booking_advice_emails),
                    supportingText = FormatUtils.formatValue( info.bookingAdviceEmails )
                )
                LabeledText(
                    modifier = Modifier
                        .padding(vertical = 4.dp),
                    label = stringResource(R.string.field_label_get_booking_alerts),
                    supportingText = FormatUtils.formatValue( info.bookingAlerts )
                )
                LabeledText(
                    modifier = Modifier
                        .padding(vertical = 4.dp),
                    label = stringResource(R.string.field_label_get_arrival_guide_emails),
                    supportingText = FormatUtils.formatValue( info.arrivalGuideEmails )
                )
                LabeledText(
                    modifier = Modifier
                        .padding(vertical = 4.dp),
                    label = stringResource(R.string.field_label_email_guest_contact_details),
                    supportingText = FormatUtils.formatValue( info.guestContactDetails )
                )
            }
        }
    }
}

/**
 * Lays out one label-value pair on a full-width row, label at the start and value at the end.
 */
@Composable
fun LabeledText(
    modifier: Modifier,
    label: String,
    supportingText: String
) {
    // The caller's modifier comes first, so its vertical padding sits outside this row's own 4dp
    // padding.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(4.dp)
    ) {
        Text(
            text = label,
            color = AppColors.LocalAppColors.current.labelColor,
            style = ThemeDefaults.LocalTypography.current.label
        )
        Spacer(modifier = Modifier.weight(1f))
        // No colour is set here, so the value text uses the default content colour rather than
        // labelColor.
        Text(
            text = supportingText,
            style = ThemeDefaults.LocalTypography.current.body
        )
    }
}
