/*
 * Holds a DayData and, when invoked as a composable, draws it with DayDataCell.
 */
package ir.cyvimex.roommanagement

import androidx.compose.runtime.Composable
import model.DayData
import app.booking.DayDataCell

class ContentComposable(private val contentSource: DayData) {
    @Composable
    operator fun invoke() {
        DayDataCell(data = contentSource)
    }
}
