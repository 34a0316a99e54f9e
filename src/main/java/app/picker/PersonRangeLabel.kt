/*
 * Renders the label for start base persons plus extraCount extras. The book_personOrFree string
 * gets the localized total first, then start, then extraCount, so a start of 2 and an extraCount
 * of 1 give 3, 2 and 1.
 */
package app.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.FormatUtils
import ir.cyvimex.app.R
import app.theme.LocalTypography

class PersonRangeLabel(
    private val start: Int,
    private val extraCount: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            stringResource(
                R.string.book_personOrFree,
                FormatUtils.formatLocalized(start + extraCount),
                FormatUtils.formatLocalized(start),
                FormatUtils.formatLocalized(extraCount)
            ),
            style = LocalTypography.current.buttonMd
        )
    }
}
