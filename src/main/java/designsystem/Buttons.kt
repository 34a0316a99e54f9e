/*
 * Thin wrappers that pass the click, modifier, enabled state and row content straight to
 * Material's Button and OutlinedButton, giving the design system its own names for both.
 */
package designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design system's filled button with free content.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Content runs in the button's RowScope, so callers can place an icon and a text side by side.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

/**
 * The design system's outlined button with free content.
 */
@Composable
fun OtgButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}
