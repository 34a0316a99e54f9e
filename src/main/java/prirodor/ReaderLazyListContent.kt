/*
 * Builds the booking preview's lazy list as a function object: a spacer, details, a price summary,
 * an optional late-checkout counter, options and the invoice breakdown. Each section reads the
 * shared pageState and sends user actions to viewModel. The invoice item branches on
 * invoicePreview: Ok draws the grouped price breakdown, Loading shows an indicator, Error reports
 * once to the view model, and Empty draws nothing.
 */
package prirodor

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.addPriceBreakdown
import app.common.result.Amount
import app.common.result.Result2
import app.theme.toIntSafe
import app.ui2.BottomSheetIndicator
import app.ui2.SwipeableState

/**
 * Holds the scope, both swipeable states, pageState and the view model, so that the list builder
 * can be handed to a lazy list as a plain function.
 */
internal class ReaderLazyListContent(
    private val scope: CoroutineScope,
    private val listState: SwipeableState,
    private val pageState: State<BookingPreviewState>,
    private val pagerState: SwipeableState,
    private val viewModel: BookingPreviewViewModel
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(invoke: androidx.compose.foundation.lazy.LazyListScope) {
        // Each item call appends one entry, so the order of these calls sets the on-screen order.
        invoke.item {
            spacer()
        }
        // listState goes to onOpen and pagerState to onRetry; both are SwipeableState, so swapping
        // them would still compile.
        invoke.item {
            DetailsItemContent(
                scope = scope,
                onOpen = listState,
                state = pageState,
                onRetry = pagerState
            )
        }
        invoke.item {
            PriceSummaryItemContent(viewModel, pageState)
        }
        // Without late checkout on the checkout day, or without Ok data, no counter item is added
        // at all.
        if (pageState.value.checkOutDayHasLateCheckout) {
            // The late checkout data is captured when the list is built
            val lateCheckoutInfo = pageState.value.roomLateCheckoutInfo.asOk()?.data
            if (lateCheckoutInfo != null) {
                invoke.item {
                    CounterItemContent(
                        lateCheckoutInfo,
                        viewModel,
                        pageState
                    )
                }
            }
        }
        invoke.item {
            OptionsItemContent(viewModel, pageState)
        }
        // This item reads invoicePreview inside its own composition, so it follows later state
        // changes.
        invoke.item {
            when (val invoice = pageState.value.invoicePreview) {
                is Result2.Ok -> {
                    // An Ok result with null data emits nothing.
                    invoice.data?.let { invoiceData ->
                        val grouped = remember(invoiceData.priceItems) {
                            // Groups items by price into (count, unit price, total): prices 500,
                            // 500 and 700 give (2, 500, 1000) and (1, 700, 700).
                            invoiceData.priceItems.groupBy { it.price }.map { entry ->
                                Triple(
                                    entry.value.size,
                                    Amount(toIntSafe(entry.value.map { it.price }.first()).toLong()),
                                    Amount(
                                        toIntSafe(entry.value.size * entry.value.map { it.price }
                                            .first()
                                            ).toLong()
                                    )
                                )
                            }
                        }

                        // The per-person price is extraPersonPrice over selectedExtraPersonCount:
                        // 300 over 3 gives (3, 100, 300).
                        val extraPersonData = Triple(
                            pageState.value.selectedExtraPersonCount,
                            Amount(
                                toIntSafe(invoiceData.extraPersonPrice /
                                        pageState.value.selectedExtraPersonCount
                                        .toDouble()).toLong()
                            ),
                            Amount(
                                toIntSafe(invoiceData.extraPersonPrice
                                ).toLong()
                            )
                        )
                        // The third Triple carries a null amount when lanroLioAmountWithoutMarkup
                        // is null; cash back and discount follow as separate amounts.
                        addPriceBreakdown(
                            grouped,
                            extraPersonData,
                            Triple(
                                invoiceData.isLanroLio,
                                invoiceData.lanroLioHours,
                                invoiceData.lanroLioAmountWithoutMarkup?.let { toIntSafe(it).toLong() }
                                    ?.let { Amount(it) }
                            ),
                            Amount(toIntSafe(invoiceData.cashBackPrice).toLong()),
                            Amount(toIntSafe(invoiceData.discountPrice).toLong())
                        )
                    }
                }

                is Result2.Loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        BottomSheetIndicator()
                    }
                }

                is Result2.Error -> {
                    // Keyed on invoice, the error is sent once per Error value rather than on
                    // every recomposition.
                    LaunchedEffect(invoice) {
                        viewModel.onEvent(BookingPreviewAction.BookingPreviewError(error = invoice.error))
                    }
                }

                // Empty still adds an item, but that item draws nothing.
                Result2.Empty -> Unit
            }
        }
    }

}
