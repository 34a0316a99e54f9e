/*
 * Picks one of three composables by switchingField and passes it the two captured arguments, cast
 * to the types that composable takes.
 */
package app.booking.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.BookingList
import app.booking.ui4.BookingDetailSection
import app.dictionary.ui.TagList

internal class SwitchedLambda(
    val switchingField: Int,
    val capturedArg0: Any?,
    val capturedArg1: Any?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // 0 shows an InfoTextRow, 1 shows a TagList, and any other value shows a
        // BookingDetailSection. A capture of the wrong type throws ClassCastException at its cast.
        when (switchingField) {
            0 -> InfoTextRow(label = this.capturedArg0 as String, imageUrl = this.capturedArg1 as String)
            1 -> TagList(modifier = this.capturedArg0 as Modifier, tags = this.capturedArg1 as BookingList)
            else -> BookingDetailSection(detailText = this.capturedArg0 as @Composable () -> Unit, actionButton = this.capturedArg1 as @Composable () -> Unit)
        }
    }
}
