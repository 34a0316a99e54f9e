/*
 * Draws a user-info completion card: title, hint, an overall completion gauge and three section
 * rows. editSections reads four percentages from a DashboardInfo and passes each section's value,
 * label and click callback to percentageProgress, which lays out one row with a bar and an edit
 * control. Colors and text styles come from the LocalOtgColors and LocalTypography composition
 * locals, and no state is held here.
 */
package app.stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.ui2.WaveProgress
import androidx.compose.foundation.clickable as clickableItem
import app.common.text.toPersianDigits as toDisplayString
import ir.cyvimex.app.R
import host.dashboard.DashboardInfo
import icons2.EditIcon

/**
 * Lays out one row of label, bar and edit group; the caller's modifier goes on the outer Row, so
 * the caller sets the row's width and padding.
 */
@Composable
fun percentageProgress(
    modifier: Modifier,
    label: String,
    percentage: Int,
    onClick: () -> Unit,
) {
    // The label, bar and edit group take weights 1, 2 and 1, so after the fixed 2dp and 4dp
    // spacers they split the remaining width as a quarter, a half and a quarter.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.buttonSm
        )

        Spacer(Modifier.width(2.dp))
        // Dividing by the float 100f maps the 0–100 percentage onto the 0–1 progress scale, e.g.
        // 45 becomes 0.45f; integer division would give 0 for every value below 100.
        LinearProgressIndicator(
            progress = percentage / 100f,
            modifier = Modifier.weight(2f),
            color = LocalOtgColors.current.textPrimary,
            trackColor = LocalOtgColors.current.progressTrack
        )
        Spacer(Modifier.width(4.dp))
        // Only this group responds to taps, so tapping the label or the bar does nothing; onClick
        // is the section's edit callback.
        Row(modifier = Modifier.weight(1f).clickableItem(onClick = onClick),verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "$percentage%".toDisplayString(),
                color = LocalOtgColors.current.textSecondary,
                style = LocalTypography.current.buttonSm,
            )

            Spacer(Modifier.width(2.dp))
            Text(
                text = stringResource(R.string.strEdit),
                color = LocalOtgColors.current.textSecondary,
                style = LocalTypography.current.buttonSm,
            )
            Spacer(Modifier.width(2.dp))
            Icon(EditIcon.EditIcon, null, tint = LocalOtgColors.current.textSecondary)

        }

    }
}

/**
 * Builds the whole card from one DashboardInfo; each of the three callbacks is fired only by its
 * own row's edit group.
 */
@Composable
fun editSections(
    dashboardInfo: DashboardInfo,
    onEditPersonalInfoClick: () -> Unit,
    onEditAdditionalInfoClick: () -> Unit,
    onEditFinancialInfoClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.strTitleUserInfo),
            modifier = Modifier.fillMaxWidth(),
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.buttonMd
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.strInfoInputTitle),
            modifier = Modifier.fillMaxWidth(),
            color = LocalOtgColors.current.textSecondary,
            style = LocalTypography.current.bodySm
        )
        Spacer(Modifier.height(14.dp))
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // The overall gauge shows totalInfoCompletePercentage as given; it is not computed
            // here from the three section values.
            WaveProgress(dashboardInfo.totalInfoCompletePercentage, 50f, 2f, 0.0f)
            Spacer(Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.strInfoComplete),
                modifier = Modifier.fillMaxWidth(),
                color = LocalOtgColors.current.textPrimary,
                style = LocalTypography.current.buttonSm
            )
        }
        Spacer(Modifier.height(14.dp))
        percentageProgress(Modifier.fillMaxWidth(),
            stringResource(R.string.strUserPersonalInfo),
            dashboardInfo.personalInfoCompletePercentage,
            onEditPersonalInfoClick)

        Spacer(Modifier.height(16.dp))
        // The additional-info row reads furtherInfoCompletePercentage; the rows keep personal,
        // additional, financial order.
        percentageProgress(Modifier.fillMaxWidth(),
            stringResource(R.string.strUserAdditionalInfo),
            dashboardInfo.furtherInfoCompletePercentage,
            onEditAdditionalInfoClick)

        Spacer(Modifier.height(16.dp))
        percentageProgress(Modifier.fillMaxWidth(),
            stringResource(R.string.strUserFinancialInfo),
            dashboardInfo.financeInfoCompletePercentage,
            onEditFinancialInfoClick)
    }
}
