/*
 * Renders the entry of numbers picked by index inside a Box padded by the Scaffold's content
 * padding.
 */
package compose.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ColumnItemLambda(
    padding: PaddingValues,
    textResVal: String,
    className: String,
    numbers: Array<Any?>,
    index: MutableIntState,
) {
    Box(
        modifier = Modifier.padding(
            paddingValues = padding
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading intValue during composition makes this Text recompose when the index changes;
        // the index must stay within numbers' bounds.
        Text(
            textResVal,
            className,
            numbers[index.intValue]
        )
    }
}
