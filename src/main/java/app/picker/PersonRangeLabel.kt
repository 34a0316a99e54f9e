package app.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import format.formatIntPersian
import ir.cyvimex.R
import theme.LocalTypography

class PersonRangeLabel(
    private val start: Int,
    private val extraCount: Int
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Arguments are total, base, then extra; start 2 and extraCount 3 pass 5, 2, 3.
        Text(
            stringResource(
                R.string.book_personOrFree,
                (start + extraCount).formatIntPersian(),
                start.formatIntPersian(),
                extraCount.formatIntPersian()
            ),
            style = LocalTypography.current.buttonMd
        )
    }
}
