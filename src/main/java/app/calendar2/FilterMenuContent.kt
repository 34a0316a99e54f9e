/*
 * Lists one dropdown row per whole hour from the config's minimum to its maximum. Tapping a row
 * passes that hour to onSelect and then flips the shared expanded flag. The row equal to
 * selectedIndex also shows an icon tinted with the theme's primary color.
 */
package app.calendar2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.model.LateCheckoutConfigEntity
import app.theme.LocalAppColors
import app.theme.ThemeDefaults

@Composable
internal fun ColumnScope.FilterMenuContent(
    range: LateCheckoutConfigEntity,
    onSelect: (Int) -> Unit,
    expandedState: MutableState<Boolean>,
    selectedIndex: Int?,
) {
    // Both ends are included: minimum 2 and maximum 4 give rows 2, 3 and 4, and a minimum above
    // the maximum gives no rows.
    for (index in (range.minimumLanroLioHours..range.maximumLanroLioHours).toList()) {
        // The flag is flipped rather than set, so a tap on an open menu closes it.
        DropdownMenuItem(
            onClick = {
                onSelect(index)
                expandedState.value = !expandedState.value
            },
            content = {
                Text(
                    text = stringResource(2131887876, index),
                    overflow = TextOverflow.Ellipsis,
                    style = ThemeDefaults.LocalTypography.current.bodyMd,
                )
                if (selectedIndex != null && index == selectedIndex) {
                    // A null selectedIndex marks no row.
                    Icon(
                        painter = painterResource(2131165390),
                        contentDescription = null,
                        tint = LocalAppColors.current.primary,
                    )
                }
            },
        )
    }
}
