package picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A counter under its [title] (and [description], when given): the number with a step down and a
 * step up, never below 0.
 */
@Composable
fun NumberPicker(
    modifier: Modifier,
    title: String,
    description: String?,
    value: Int,
    onValueChange: (Int) -> Unit,
) {
    Column(modifier) {
        Text(title)
        description?.let { Text(it) }
        NumberPicker(Modifier.fillMaxWidth(), Int::toString, value, onValueChange, 0..Int.MAX_VALUE)
    }
}
