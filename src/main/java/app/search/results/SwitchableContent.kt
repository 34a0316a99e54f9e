/*
 * Renders one of three small composables chosen by kind, with value carrying that choice's input:
 * a click handler for kinds 0 and 1, a String for any other kind. Kind 0 builds the transactions
 * top bar from SearchResultsComposables, kind 1 a bare icon button drawing
 * DatePickerComposables.IconLambda, other kinds a text label; a value of the wrong type throws
 * ClassCastException.
 */
package app.search.results

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalTypography
import androidx.compose.material.TopAppBar as TopBar
import app.datepicker2.DatePickerComposables

class SwitchableContent(
    val kind: Int,
    val value: Any?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // kind 0 shows the top bar, kind 1 an icon button, any other kind a text label
        when (kind) {
            0 -> {
                val onClick = value as () -> Unit
                TopBar(
                    elevation = androidx.compose.material.AppBarDefaults.TopAppBarElevation,
                    title = SearchResultsComposables.textContent,
                    navigationIcon = {
                        IconButton(
                            onClick = onClick,
                            content = SearchResultsComposables.iconContent,
                        )
                    }
                )
            }

            1 -> {
                val onClick = value as () -> Unit
                // Remembered against onClick, the wrapper keeps one identity until a different
                // handler is passed, instead of a new lambda on each recomposition.
                val onButtonClick = remember(onClick) {
                    { onClick() }
                }

                IconButton(
                    onClick = onButtonClick,
                    content = DatePickerComposables.IconLambda,
                )
            }

            else -> {
                // The explicit 16sp size and Medium weight take precedence over the same fields in
                // the buttonXs style.
                Text(
                    text = value as String,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    style = LocalTypography.current.buttonXs,
                )
            }
        }
    }

}
