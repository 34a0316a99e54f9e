/*
 * Passes its modifier, title, subtitle and click callback unchanged to GuaranteeBottomSheet under
 * that component's room-named parameters and adds no layout of its own.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ScreenContentLambda(
    modifier: Modifier,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    GuaranteeBottomSheet(
        modifier = modifier,
        roomTitle = title,
        roomSubtitle = subtitle,
        onShowRoomGuaranteeBottomSheet = onClick,
    )
}
