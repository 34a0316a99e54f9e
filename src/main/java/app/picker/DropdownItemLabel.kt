package app.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import format.formatIntPersian
import ir.cyvimex.R
import theme.LocalTypography

class DropdownItemLabel(
    private val personCount: Int
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Shows one base count formatted by formatIntPersian; the RowScope receiver is unused.
        Text(
            stringResource(R.string.book_eachPerson, personCount.formatIntPersian()),
            style = LocalTypography.current.buttonMd
        )
    }
}
