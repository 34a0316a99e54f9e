/*
 * Renders one dropdown row label: the person count is formatted by FormatUtils.formatLocalized,
 * placed into the book_eachPerson string and styled with the current buttonMd typography.
 */
package app.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.FormatUtils
import ir.cyvimex.app.R
import app.theme.LocalTypography

class DropdownItemLabel(
    private val personCount: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            stringResource(R.string.book_eachPerson, FormatUtils.formatLocalized(personCount)),
            style = LocalTypography.current.buttonMd
        )
    }
}
