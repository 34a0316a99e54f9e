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
import app.R
import app.booking.ui.LabelText
import app.booking.ui.labeledTextField
import app.di.FormatUtils
import app.ui2.InputFieldDefaults
import app.ui2.MaxLinesTextTransformation
import app.venue.PoolInfo

/**
 * Renders the minimum depth field, reading and writing minDepth in the shared state.
 */
class SecondValueItem(private val poolInfoState: MutableState<PoolInfo>) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(12.dp))
        LabelText(
            text = stringResource(R.string.booking_locations_min_deep)
        )

        Spacer(modifier = Modifier.height(6.dp))
        // The handler is remembered per state object, so recomposition reuses it. The placeholder,
        // label and transformation match the maximum depth field.
        labeledTextField(
            placeholder = FormatUtils.toPersianDigits(stringResource(R.string.place_holder_five)),
            label = stringResource(R.string.depth_placeholder_title),
            text = poolInfoState.value.minDepth, visualTransformation = MaxLinesTextTransformation(5),
            colors = InputFieldDefaults.create(),
            onValueChange = remember(poolInfoState) { SecondValueChangeHandler(poolInfoState) },
        )

        Spacer(modifier = Modifier.height(12.dp))

    }
}
