/*
 * Shows banks as a scrollable list in a fixed 350 by 350 dp box, each row giving the bank's icon
 * and name followed by a divider. A click clears the error, writes the chosen bank into the UI
 * state reached through the viewModel parameter's own viewModel property, then flips the caller's
 * expanded flag. The caller owns both the list and the flag.
 */
package app.bankmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.BankEntity
import app.theme.LocalTypography
import app.ui2.GlideImage
import app.ui2.scrollbar

/**
 * As a ColumnScope extension this can only be called inside a Column, and toggling expanded rather
 * than setting it means a click while it is true makes it false.
 */
@Composable
internal fun ColumnScope.BankDropdownContent(
    banks: List<BankEntity>,
    viewModel: HostProfileCompletionFragment,
    expanded: MutableState<Boolean>,
) {

    // One remembered state feeds both the scrollbar modifier and the LazyColumn, so the scrollbar
    // follows the list's actual scroll position.
    val scrollState = rememberLazyListState()
    // The fixed size gives the LazyColumn a bounded height to measure against.
    Box(
        modifier = Modifier.size(
            width = 350.dp,
            height = 350.dp
        ),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        // A click replaces uiState with a single copy, so selectedBank, bankType and bankTypeTitle
        // change together rather than in separate writes.
        LazyColumn(
            modifier = Modifier.scrollbar(scrollState),

            state = scrollState
        ) {
            // Each bank's id is its key, so the list must not contain two banks of one id. Keys must be
            // unique.
            items(banks, key = { bank -> bank.bankId }) { bank ->
                DropdownMenuItem(
                    onClick = {
                        viewModel.viewModel.clearError()
                        viewModel.viewModel.uiState.value = viewModel.viewModel.uiState.value.copy(
                            selectedBank = bank,
                            userInfo = viewModel.viewModel.uiState.value.userInfo.copy(
                                bankType = bank.bankId,
                                bankTypeTitle = bank.bankName
                            )
                        )

                        expanded.value = !expanded.value
                    },
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        GlideImage(
                            model = bank.icon, modifier = Modifier.size(20.dp)
                        )
                        // Leaves a 6 dp gap between the 20 dp icon and the name.
                        Spacer(modifier = Modifier.size(6.dp))
                        Text(
                            text = bank.bankName,
                            overflow = TextOverflow.Ellipsis,
                            style = LocalTypography.current.bodyMd
                        )


                    }
                }
                // The divider sits inside the item block, so it follows every bank, including the
                // last.
                Divider()
            }
        }

    }
}
