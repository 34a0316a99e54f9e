/*
 * Draws the maximum-depth label and a text field inside a lazy list item. The field reads its
 * value from the shared PoolInfo state, and every edit goes through FirstValueChangeHandler, which
 * writes maxDepth back into that same state. Writing to the state then recomposes this item with
 * the new text.
 */
package app.profile.name

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import androidx.compose.foundation.text.KeyboardOptions
import app.booking.ui.LabelText
import app.booking.ui.labeledTextField
import app.common.text.toPersianDigits
import app.ui2.MaxLinesTextTransformation
import app.venue.PoolInfo

class FirstValueItem(private val poolInfoState: MutableState<PoolInfo>) {

    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(12.dp))
        LabelText(label = stringResource(R.string.booking_locations_max_deep))

        Spacer(modifier = Modifier.height(6.dp))
        // The handler is remembered with poolInfoState as its key, so each recomposition passes
        // the same instance while that state object stays the same. The field is empty when
        // maxDepth holds an empty string, and the digit placeholder shows instead.
        labeledTextField(
            label = stringResource(R.string.depth_placeholder_title),
            placeholder = stringResource(R.string.place_holder_five).toPersianDigits(),
            value = poolInfoState.value.maxDepth, visualTransformation = MaxLinesTextTransformation(5),
            modifier = Modifier, keyboardOptions = KeyboardOptions.Default,
            onTextChanged = remember(poolInfoState) { FirstValueChangeHandler(poolInfoState) },
        )

        Spacer(modifier = Modifier.height(12.dp))

    }
}
