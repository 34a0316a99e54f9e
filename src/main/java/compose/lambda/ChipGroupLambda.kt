/*
 * Shows one entry of numbers at a time inside a Scaffold, with a floating button that advances to
 * the next entry. The shared index state is handed to ColumnItemLambda, which reads it.
 */
package compose.lambda

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf

@Composable
fun ChipGroupLambda(textResVal: String, className: String, numbers: Array<Any?>) {

    // Remembered state survives recomposition, and writing it redraws the readers; with three
    // entries the index cycles 0, 1, 2, 0.
    var index = remember {
        mutableIntStateOf(
            0
        )
    }
    Scaffold(
        floatingActionButton = {
            // Steps to the next argument in the array.
            FloatingActionButton(
                onClick = { index.intValue = (index.intValue + 1) % numbers.size }
            ) {
                NextButtonContent()
            }
        },
    ) { padding ->
        ColumnItemLambda(
            padding = padding,
            textResVal = textResVal,
            className = className,
            numbers = numbers,
            index = index,
        )
    }
}
