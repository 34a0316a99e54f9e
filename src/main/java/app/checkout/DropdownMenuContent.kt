/*
 * Builds the body of a quantity dropdown: a 350 by 200 dp box holding a scrollbar-decorated lazy
 * list. The first section has one item per value from 1 to quantity, and clicking one reports
 * (value, 0). The second section has one item per value from 1 to maxQuantity, and clicking one
 * reports (quantity, value) with a label showing the sum. Every click also flips the shared
 * expandedState.
 */
package app.checkout

import Vf.t_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.res.StringResources
import app.theme.ThemeDefaults
import app.ui2.scrollbar
import ir.cyvimex.app.R

/**
 * expandedState belongs to the caller, so flipping it here is how a click opens or closes the
 * menu. invoke never uses the scope it receives.
 */
internal class DropdownMenuContent(
    private val quantity: Int,
    private val maxQuantity: Int,
    private val expandedState: MutableState<Boolean>,
    private val onChange: (Int, Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The same list state goes to the scrollbar and to LazyColumn, so the scrollbar follows
        // the list's position.
        val listState = rememberLazyListState()
        Box(
            Modifier.size(350.dp, 200.dp),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = scrollbar(Modifier, listState),
                state = listState
            ) {
                // For example, quantity 3 gives 1, 2, 3. A quantity below 1 gives an empty range
                // and no items in this section.
                val reverseQuantityRange = IntProgression.fromClosedRange(1, this@DropdownMenuContent.quantity, 1)
                val reverseQuantityList = t_2.m0(reverseQuantityRange)
                // With a null key, items are tracked by position. The contentType lambda returns
                // null for every item.
                items(
                    count = reverseQuantityList.size,
                    key = null,
                    contentType = { index -> NullKeyProvider(reverseQuantityList[index]) }
                ) { index ->
                    val listedQuantity = reverseQuantityList[index]
                    // Picking one of these values reports (listedQuantity, 0) and toggles the
                    // menu.
                    DropdownMenuItem(
                        onClick = ToggleExpandAction(this@DropdownMenuContent.onChange, listedQuantity, this@DropdownMenuContent.expandedState)
                    ) {
                        QuantityMenuItem(listedQuantity)(this)
                    }
                    Divider()
                }

                // Covers 1 to maxQuantity. A maxQuantity of 0 or less adds no items here.
                val positiveQuantityRange = IntProgression.fromClosedRange(1, this@DropdownMenuContent.maxQuantity, 1)
                val positiveQuantityList = t_2.m0(positiveQuantityRange)
                items(
                    count = positiveQuantityList.size,
                    key = null,
                    contentType = { index -> NullContentTypeProvider(positiveQuantityList[index]) }
                ) { index ->
                    val selectedQuantity = positiveQuantityList[index]
                    // Reports (quantity, selectedQuantity), then toggles the menu.
                    DropdownMenuItem(
                        onClick = {
                            onChange(quantity, selectedQuantity)
                            expandedState.value = !expandedState.value
                        }
                    ) {
                        // For example, quantity 2 with selectedQuantity 3 fills the string with 5,
                        // 2 and 3, each passed through formatIntPersian.
                        Text(
                            text = StringResources.format(
                                R.string.added_quantity,
                                arrayOf(
                                    FormatUtils.formatIntPersian(quantity + selectedQuantity),
                                    FormatUtils.formatIntPersian(quantity),
                                    FormatUtils.formatIntPersian(selectedQuantity)
                                )
                            ),
                            style = ThemeDefaults.LocalTypography.current.buttonMd
                        )
                    }
                    // A divider follows each item, including the last one.
                    Divider()
                }
            }
        }
    }
}
