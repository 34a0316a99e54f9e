package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * A separator band in the theme's box background: style 1 is a 1dp line, any other style an 8dp
 * band between blocks.
 */
@Composable
fun SpacerBox(modifier: Modifier = Modifier, style: Int = 0) {
    Box(modifier.height(if (style == 1) 1.dp else 8.dp).background(LocalAppColors.current.boxBackground))
}
