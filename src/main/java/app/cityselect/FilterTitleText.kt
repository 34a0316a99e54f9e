/*
 * Private composable that centers a title inside a box filling all available space, styled with
 * the body style from LocalAppTypography.
 */
package app.cityselect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalAppTypography
import app.theme.body

@Composable
private fun FilterTitleText(title: String) {
    Box(Modifier.fillMaxSize()) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = LocalAppTypography.current.body
        )
    }
}
