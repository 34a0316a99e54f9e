/*
 * Holds reusable composable content lambdas that HostInfoSection passes to its icon button,
 * tooltip and text button. They are kept as stored values rather than written inline.
 * previewContent renders HostInfoSection itself.
 */
package app.rooms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icons.AppIcons
import icons2.Group
import app.theme.LocalAppColors
import app.theme.LocalTypography

internal object ButtonContents {
    /**
     * Shows only the Group icon. contentDescription is null, so accessibility services get no
     * label for it.
     */
    val textContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Group,
            contentDescription = null
        )
    }

    /**
     * The RowScope receiver matches what button content slots expect. The colour and text style
     * come from the theme locals at composition, so they follow the active theme.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "دانلود کارت مهمان",
            modifier = Modifier,
            color = LocalAppColors.current.primary,
            style = LocalTypography.current.buttonMd,
        )
    }

    /**
     * Uses ColumnScope because the tooltip lays its body out in a column.
     */
    val tooltipContent: @Composable ColumnScope.() -> Unit = {
        Text("کارت ورود مهمان جهت ثبت اطلاعات مسافران و مدیریت فرآیند تحویل اقامتگاه است.")
    }

    private val previewContent: @Composable () -> Unit = {
        HostInfoSection()
    }
}
