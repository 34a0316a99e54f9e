/*
 * Renders a FactorState as an Epoxy model list and routes row actions back to a Listener. Each
 * data update rebuilds the models from the detail Result2: an error placeholder with a retry
 * action, a full-height progress row, or, for a loaded room entity, a header section, a
 * booking-info section, an optional cancellation section and one section per transaction.
 * Transaction rows read the state's expandedItems set to decide whether each is expanded, and
 * report toggle taps through the listener. Prices and dates are formatted into Persian digits and
 * Jalali calendar text by two private helpers.
 */
package ir.cyvimex.factor

import app.ui.cancelinfo.CancelInfoModel as CancelInfoModel_
import com.airbnb.epoxy.TypedEpoxyController
import app.util.date.JalaliDate
import app.booking.factor.FactorClickListener
import app.booking.factor.FactorState
import format.formatWithGrouping
import format.toPersianDigits
import java.util.Date
import app.model.RoomEntity
import app.model.Transaction
import model.TransactionEntity
import app.compose2.PlaceholderViewModel as PlaceholderViewModel_
import app.common.result.toMessage
import app.common.result.Result2
import app.ui.rows.BookingInfoViewModel as BookingInfoViewModel_
import app.ui.rows.RoomInfoViewModel as RoomInfoViewModel_
import app.ui.rows.TransactionGroupView.TransactionItem
import app.ui.rows.TransactionViewModel as TransactionViewModel_
import section.sectionWrapperView
import app.util.date.TimestampDate
import app.ui2.ProgressViewModel as ProgressViewModel_
import ir.cyvimex.app.R

/**
 * Holds no state of its own: every build reads only the FactorState passed in and the listener
 * given at construction.
 */
class FactorController(val listener: Listener) : TypedEpoxyController<FactorState>() {

    /**
     * Callbacks the host implements; in this file only onRetryClick and onTransactionToggled are
     * wired to rows.
     */
    interface Listener {
        fun onExportClick()
        fun onRetryClick()
        fun onTransactionToggled(id: Long)
    }

    /**
     * Runs on every setData call; Result2.Empty or a null state falls through to the empty branch,
     * so the list is cleared.
     */
    override fun buildModels(data: FactorState?) {
        when (val itemResult = data?.detail) {
            is Result2.Error -> add(PlaceholderViewModel_().apply {
                id("error")
                fullHeight(true)
                title(itemResult.error.toMessage())
                actionText(R.string.ALL_tryAgain)
                // Retry delegates to the host, which refetches and then pushes a new state that
                // rebuilds this list.
                actionClick { _, _, _, _ -> listener.onRetryClick() }
            })

            is Result2.Loading -> add(ProgressViewModel_().apply {
                id("loading")
                fullHeight(true)
            })

            is Result2.Ok -> {
                val item = itemResult.data
                // Each block sits in its own wrapper whose string id differs from every other
                // wrapper, which keeps Epoxy ids unique across the build.
                sectionWrapperView {
                    id("header")
                    addModel(RoomInfoViewModel_().apply {
                        id("header")
                        coverImageUrl(item.roomImageUrl)
                        name(item.name)
                        roomId(item.hostId)
                    })
                }
                sectionWrapperView {
                    id("booking-info")
                    addModel(BookingInfoViewModel_().apply {
                        id("booking-info")
                        bookingId(item.roomId)
                        fromDate(item.startDate)
                        toDate(item.endDate)
                        personCount(item.guestCount)
                        // The label and amount triplets and the name text depend on the entity
                        // subtype; referenceId is set only for the guest variant.
                        when (item) {
                            is RoomEntity.GuestRoomEntity -> {
                                nameText(
                                    R.string.ALL_guestNights,
                                    item.guestName
                                )
                                referenceId(item.address)
                                firstLabel(R.string.ALL_distance)
                                firstAmount(item.distance)
                                secondLabel(R.string.ALL_longitude)
                                secondAmount(item.guestLongitude)
                                thirdLabel(R.string.ALL_latitude)
                                thirdAmount(item.guestLatitude)
                            }

                            is RoomEntity.HostedRoomEntity -> {
                                nameText(
                                    R.string.ALL_hostNights,
                                    item.hostName
                                )
                                firstLabel(R.string.ALL_distance)
                                firstAmount(item.rating)
                                secondLabel(R.string.ALL_longitude)
                                secondAmount(item.latitude)
                                thirdLabel(2131886868)
                                thirdAmount(item.longitude)
                            }
                        }
                    })
                }
                // The cancellation section appears only for a positive bathCount; for example
                // bathCount 0 leaves it out, while bathCount 2 with bedCount 5 passes 5 total and
                // 2 cancelled nights.
                if (item.bathCount > 0)
                    sectionWrapperView {
                        id("cancellation-section")
                        addModel(CancelInfoModel_().apply {
                            id("cancellation-info")
                            totalNights(item.bedCount)
                            cancelledNights(item.bathCount)
                            // A new FactorClickListener wrapping this controller is created on
                            // each build.
                            cancelledOnClick(FactorClickListener(this@FactorController))
                        })
                    }
                val transactions = item.amenities
                // For an empty list the placeholder is added and the loop below then adds nothing,
                // so it sits directly after the header sections.
                if (transactions.isEmpty()) {
                    add(PlaceholderViewModel_().apply {
                        id("empty_placeholder")
                        image(R.drawable.ic_problem_box)
                        title(R.string.factor_empty)
                    })
                }
                // Wrapper ids are keyed by list position, not transaction id, so after a reorder
                // the same id refers to a different transaction.
                transactions.onEachIndexed { index, transaction ->
                    sectionWrapperView {
                        id(
                            "transaction", index.toLong()
                        )
                        addModel(TransactionViewModel_().apply {
                            // This id repeats for every transaction, but each model lives in its
                            // own wrapper that carries the distinct id.
                            id("item")
                            title(transaction.title)
                            description(transaction.description)
                            transactionId(transaction.id)
                            // Expanded is true only when this transaction's id is in
                            // expandedItems; state built before any toggle leaves every row
                            // collapsed.
                            expanded(data?.expandedItems?.contains(transaction.id))
                            // The id comes from the bound model rather than the captured
                            // transaction, so the callback reports whatever id the row currently
                            // holds.
                            onToggleClick { model, _, _, _ -> listener.onTransactionToggled(model.transactionId_Long) }
                            // Icon, tint and detail rows are chosen per transaction subtype; the
                            // amount row is first and the only primary one in every branch.
                            when (transaction) {
                                is TransactionEntity.Cancellation -> {
                                    iconId(R.drawable.ic_tick_circle)
                                    tintColorId(R.color.coral)
                                    // Cancellation rows show the activation date without the time
                                    // part, and the three numeric fields only get Persian digits,
                                    // with no grouping or sign.
                                    items(
                                        listOf(
                                            TransactionItem(
                                                R.string.ALL_amount,
                                                formatPrice(
                                                    transaction.type,
                                                    transaction.amount
                                                ),
                                                primary = true
                                            ),
                                            TransactionItem(
                                                R.string.factor_couponName,
                                                transaction.label,
                                                primary = false
                                            ),
                                            TransactionItem(
                                                R.string.factor_activateDate,
                                                formatTime(transaction.activateDate, false),
                                                primary = false
                                            ),
                                            TransactionItem(
                                                R.string.factor_price,
                                                transaction.first.toPersianDigits(),
                                                primary = false
                                            ),
                                            TransactionItem(
                                                R.string.factor_transferAmount,
                                                transaction.second.toPersianDigits(),
                                                primary = false
                                            ),
                                            TransactionItem(
                                                R.string.factor_commissionBlockAndKey,
                                                transaction.third.toPersianDigits(),
                                                primary = false
                                            ),
                                        )
                                    )
                                }

                                is TransactionEntity.Payment -> {
                                    // For payments the icon and tint follow the status; Failed
                                    // sets neither here.
                                    when (transaction.status) {
                                        Transaction.Payment.Status.Unpaid -> {
                                            iconId(R.drawable.ic_tick_circle)
                                            tintColorId(R.color.coral)
                                        }

                                        Transaction.Payment.Status.Reserved -> {
                                            iconId(R.drawable.ic_tick_circle)
                                            tintColorId(R.color.green_lagoon)
                                        }

                                        Transaction.Payment.Status.Paid -> {
                                            iconId(R.drawable.ic_check)
                                            tintColorId(R.color.green)
                                        }

                                        Transaction.Payment.Status.Unpayable -> {
                                            iconId(R.drawable.ic_tick_circle)
                                            tintColorId(R.color.orange)
                                        }

                                        Transaction.Payment.Status.Refunded -> {
                                            iconId(R.drawable.ic_info)
                                            tintColorId(R.color.dodger_blue)
                                        }

                                        Transaction.Payment.Status.Failed -> {}
                                    }
                                    // Payment rows format their date with the time prefix, unlike
                                    // the cancellation activation date.
                                    items(
                                        listOf(
                                            TransactionItem(
                                                R.string.ALL_amount,
                                                formatPrice(
                                                    transaction.type,
                                                    transaction.amount
                                                ),
                                                primary = true
                                            ),
                                            TransactionItem(
                                                2131886874,
                                                formatTime(transaction.date),
                                                primary = false
                                            ),
                                            TransactionItem(
                                                R.string.factor_couponName,
                                                transaction.label,
                                                primary = false
                                            )
                                        )
                                    )
                                }

                                is TransactionEntity.Penalty -> {
                                    // Penalties choose icon and tint from the transaction type,
                                    // since they are not given a status.
                                    when (transaction.type) {
                                        Transaction.Type.Reduce -> {
                                            iconId(R.drawable.ic_tick_circle)
                                            tintColorId(R.color.orange)
                                        }

                                        Transaction.Type.Add -> {
                                            iconId(R.drawable.ic_warning)
                                            tintColorId(R.color.amber)
                                        }

                                        Transaction.Type.Income -> {
                                            iconId(R.drawable.ic_info)
                                            tintColorId(R.color.dodger_blue)
                                        }
                                    }
                                    items(
                                        listOf(
                                            TransactionItem(
                                                R.string.ALL_amount,
                                                formatPrice(
                                                    transaction.type,
                                                    transaction.amount
                                                ),
                                                primary = true
                                            ),
                                            TransactionItem(
                                                2131886874,
                                                formatTime(transaction.date),
                                                primary = false
                                            )
                                        )
                                    )
                                }
                            }
                        })
                    }
                }
            }

            // Nothing is added, so the list shows no rows until a later state arrives.
            Result2.Empty, null -> {
            }
        }
    }

    /**
     * Builds the amount text: grouped, converted to Persian digits, then followed by a sign and a
     * fixed unit suffix.
     */
    private fun formatPrice(
        type: Transaction.Type,
        amount: Double,
    ): String {
        val formattedAmount = amount.formatWithGrouping().toPersianDigits()
        // The sign goes after the number: a Reduce of 1500.0 becomes the grouped Persian form of
        // 1500, then "-", then a space and the suffix, while Income adds no sign.
        val sign = when (type) {
            Transaction.Type.Income -> ""
            Transaction.Type.Reduce -> "-"
            Transaction.Type.Add -> "+"
        }
        return "$formattedAmount$sign تومان"
    }

    /**
     * Returns an empty string for a null date, because calendar stays null and orEmpty turns the
     * null run result into "".
     */
    private fun formatTime(date: Date?, time: Boolean = true): String {
        val calendar = date?.let {
            // The Jalali date takes its parts from the same instant's millisecond timestamp, which
            // supplies the year, month, day, hour and minute text read below.
            JalaliDate(it).apply { parts = TimestampDate(it.time) }
        }
        return calendar?.run {
            val builder = StringBuilder()
            if (time) {
                // With time on, the hour and minute come first, joined to the date by " - ".
                builder.append("${hourText}:${minuteText} - ")
            }
            // The date part is always written as year/month/day; with time false this is the whole
            // result.
            builder.append("${yearText}/${monthText}/${dayText}").toString()
        }.orEmpty()
    }

}
