/*
 * Emits the length section of a lazy-list form: a label and a text field bound to
 * poolInfoState.value.length, with 12dp above and below and 6dp between label and field.
 */
package app.profile.name

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.LabelText
import app.booking.ui.labeledTextField
import app.ui2.MaxLinesTextTransformation
import app.venue.PoolInfo
import ir.cyvimex.app.R

/**
 * Renders the pool length field (optional), reading and writing length in the shared state, as [FirstValueItem] does the
 * maximum depth.
 */
class LastNameItem(private val poolInfoState: MutableState<PoolInfo>) {

    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(12.dp))
        LabelText(label = stringResource(R.string.pool_length))

        Spacer(modifier = Modifier.height(6.dp))
        // For each text the field reports, LengthChangeHandler sets poolInfoState.value to a copy
        // whose length is that text, e.g. typing "25" reports "2" and then "25"; remember keyed on
        // the state keeps one handler until the state object changes.
        labeledTextField(
            modifier = Modifier,
            label = stringResource(R.string.pool_length_placeholder_title),
            placeholder = stringResource(R.string.pool_length_placeholder),
            value = poolInfoState.value.length, visualTransformation = MaxLinesTextTransformation(5),
            keyboardOptions = KeyboardOptions.Default,
            onTextChanged = remember(poolInfoState) { LengthChangeHandler(poolInfoState) },
        )

        Spacer(modifier = Modifier.height(12.dp))
    }
}
