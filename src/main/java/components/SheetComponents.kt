package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import ui.ConfirmButtons

/** A sheet's top row: its title, then its actions at the end. */
@Composable
fun SheetHeader(title: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(Modifier.weight(1f)) { ProvideTextStyle(AppTheme.typography.headerSm) { title() } }
        actions()
    }
}

/** A sheet's two bottom buttons side by side: the main action, then the second one (ui.ConfirmButtons). */
@Composable
fun BottomActionButtons(
    primaryText: String,
    secondaryText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) = ConfirmButtons(primaryText, secondaryText, onPrimaryClick, onSecondaryClick)

/** A full-width text button whose content is a row. */
@Composable
fun OtgTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onClick, modifier = modifier.fillMaxWidth(), content = content)
}

/** A list item that answers a tap. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** Marks the element as an image for accessibility services, as icons are. */
fun Modifier.iconStyle(): Modifier = semantics { role = Role.Image }
