/*
 * Renders an editable pool-info sheet: a top bar with a close icon, a scrolling list of radio
 * groups and dimension fields, and submit and cancel buttons. A local MutableState copy of the
 * incoming PoolInfo is handed to every item and handler. Each edit replaces the whole PoolInfo
 * with a modified copy, which recomposes the sheet and reruns validation. Edits reach the caller
 * only when the primary button passes the current state to onSubmit. The close icon and the
 * secondary button call onCloseClick and pass nothing back.
 */
package app.profile.name

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.cyvimex.app.R
import app.booking.ui.RadioOptionGroup
import app.theme.LocalTypography
import app.ui2.ActionButtons
import app.ui2.TitledTopBar
import app.venue.PoolInfo
import kotlinx.collections.immutable.toImmutableList

@Composable
fun PoolInfoBottomSheet(
    poolInfo: PoolInfo, scrollToTop: Boolean, onSubmit: (PoolInfo) -> Unit, onCloseClick: () -> Unit
) {

    // The local copy is keyed on poolInfo, so if the caller supplies a PoolInfo that is not equal
    // to the previous one, the copy resets and earlier edits are lost.
    val poolInfoSt = remember(poolInfo) { mutableStateOf(poolInfo) }
    val poolInfoValue = poolInfoSt.value

    // All four dimensions must be filled in with positive numbers.
    val validate by remember(poolInfoValue) {
        // Keyed on the current state value, so validation reruns only after an edit produces a new
        // PoolInfo.
        mutableStateOf(
            try {
                // A non-numeric string parses to null, falls back to 0f and fails the check. For
                // example, maxDepth "2.5" passes, while "0", "-1" or "abc" make the whole result
                // false.
                poolInfoValue.maxDepth.isNotEmpty() && (poolInfoValue.maxDepth.toFloatOrNull()
                    ?: 0f) > 0f && poolInfoValue.minDepth.isNotEmpty() && (poolInfoValue.minDepth.toFloatOrNull()
                    ?: 0f) > 0f && poolInfoValue.width.isNotEmpty() && (poolInfoValue.width.toFloatOrNull()
                    ?: 0f) > 0f && poolInfoValue.length.isNotEmpty() && (poolInfoValue.length.toFloatOrNull()
                    ?: 0f) > 0f
            } catch (e: Throwable) {
                // Any exception raised during the checks counts as invalid, which keeps the submit
                // button disabled.
                false
            }
        )
    }

    // This scroll state is shared by the LazyColumn and by the scroll-to-top effect below.
    val lazyListState = rememberLazyListState()

    // Brings the list back to its first item whenever the flag changes.
    LaunchedEffect(key1 = scrollToTop) {
        // The effect also runs on first composition, so the list animates to the top when the
        // sheet first appears. Passing the same scrollToTop value again does not restart it.
        lazyListState.animateScrollToItem(0)
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The close icon's handler is remembered with onCloseClick as its key, so it is rebuilt
        // only when the caller passes a different lambda.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(1f),
            title = {
                Text(
                    text = if (poolInfoSt.value.id == 0L) {
                        // An id of 0 marks a new entry and shows the plain title; any other id
                        // shows the edit title.
                        stringResource(R.string.pool_info)
                    } else {
                        stringResource(R.string.edit_pool_info)
                    }, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                    style = LocalTypography.current.buttonXs,
                )
            },
            actions = {
                IconButton(
                    onClick = remember(onCloseClick) { PoolInfoCloseAction(onCloseClick) },
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            })

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = 10.dp)
        ) {

            // Each click builds a new SelectFirstPoolTypeHandler, which leaves checked only the
            // type option whose id matches the clicked one.
            RadioOptionGroup(
                title = poolInfoSt.value.type.first,
                options = poolInfoSt.value.type.second.toImmutableList(),
                enabled = true,
                onRadioButtonClick = { SelectFirstPoolTypeHandler(poolInfoSt)(it.id) }
            )

            // Each click builds a new SelectSecondPoolTypeHandler, which does the same
            // single-choice update on the temperature options.
            RadioOptionGroup(
                title = poolInfoSt.value.temperature.first,
                options = poolInfoSt.value.temperature.second.toImmutableList(),
                enabled = true,
                onRadioButtonClick = { SelectSecondPoolTypeHandler(poolInfoSt)(it.id) }
            )

            item {
                Spacer(modifier = Modifier.height(15.dp))
            }

            // Every field item gets the same poolInfoSt, so all edits land in one PoolInfo and
            // feed the validation above.
            item {
                with(FirstValueItem(poolInfoSt)) { Content() }
            }
            item {
                with(SecondValueItem(poolInfoSt)) { Content() }
            }
            item {
                with(FirstNameItem(poolInfoSt)) { Content() }
            }

            item {
                with(LastNameItem(poolInfoSt)) { Content() }
            }

            item {
                with(LabelledFieldItem(poolInfoSt)) { Content() }
            }
        }

        Divider(modifier = Modifier.fillMaxWidth(1f))
        // enabled follows validate, so the primary button works only while all four dimensions
        // pass. It submits the local edited copy, not the original poolInfo.
        ActionButtons(
            modifier = Modifier.fillMaxWidth(1f), text = stringResource(R.string.add),
            secondaryText = stringResource(R.string.no_thanks), enabled = validate,
            onAction = {
                onSubmit(poolInfoSt.value)
            }, onSecondaryAction = { onCloseClick() }
        )
    }
}
