/*
 * Shows the dialog title in the headerMd style. The explicit 16sp size and thin weight take
 * precedence over the size and weight that style sets.
 */
package ui.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalAppTypography

@Composable
fun TitleLambda(
    title: String,
) {
    Text(
        title,
        fontSize = 16.sp,
        fontWeight = FontWeight.Thin,
        style = LocalAppTypography.current.headerMd,
    )
}
