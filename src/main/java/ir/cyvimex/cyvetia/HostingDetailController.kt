/*
 * Turns a booking-detail load result into the rows of an Epoxy list: a spinner while loading, an
 * error placeholder on failure, no rows when empty, and the full detail list on success. On
 * success the rows run from header through booking number, guest, stay dates and head count,
 * invoice and the cancellation row, then an optional cancel summary and an optional rules block,
 * with numbered dividers between most sections. Taps on the cancellation row, the cancel summary
 * and the rules confirm button go to the HostingDetailListener passed to the constructor. Apart
 * from that listener the controller keeps no state and rebuilds every row from its two data
 * arguments on each build.
 */
package ir.cyvimex.cyvetia

import android.view.View
import bookingcancel.BookingCancelEpoxyModel
import app.ui.bookingdetail.BookingDetailHeaderModel
import ir.cyvimex.bookingnumber.BookingNumberViewModel
import bookingparam.BookingParamEpoxyModel
import booking2.BookingParamStateModel
import app.ui.cancelinfo.CancelInfoModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed2EpoxyController
import app.util.date.JalaliDate
import app.guest.GuestInfoEpoxyModel
import app.guest.GuestInfoStateModel
import invoice.InvoiceEpoxyModel
import invoice.ui.InvoiceStateModel
import ir.cyvimex.widget.placeholder.PlaceholderView
import app.model.BookingStatus
import ir.cyvimex.app.R
import app.model.EmptyEntity
import app.model.HostingDetailEntity
import app.compose2.PlaceholderViewModel
import app.common.result.toMessage
import app.common.result.Result2
import rules.RulesEpoxyHolder
import rules.RulesEpoxyModel
import app.util.date.TimestampDate
import app.ui2.DividerViewModel
import app.ui2.ProgressViewModel

/**
 * Data reaches this controller through Epoxy's setData(first, second), which calls buildModels
 * with both values. The second value only decides whether the rules block is shown.
 */
class HostingDetailController(
    private val listener: HostingDetailListener,
) : Typed2EpoxyController<Result2<HostingDetailEntity>, EmptyEntity?>() {

    /**
     * Callbacks the host screen implements; each is called from a click listener set in
     * buildOkModels and gets no arguments, so the receiver must already know which booking is
     * shown.
     */
    interface HostingDetailListener {
        /**
         * Fired by a tap on the booking-cancel row, the row titled with booking_cancellation_info.
         */
        fun onEdit()
        /**
         * Fired only by the cancel-info row, which exists only when the booking has cancelled
         * nights and an allowed status.
         */
        fun onCancelInfoClick()
        /**
         * Fired by the confirm button of the rules block, which is added only when the second data
         * value is non-null.
         */
        fun onRulesConfirm()
    }

    /**
     * Epoxy runs this on every setData call and diffs the new models against the previous build by
     * id, so ids must stay stable and distinct within one build. The order of add calls is the
     * order on screen.
     */
    override fun buildModels(data: Result2<HostingDetailEntity>, entity: EmptyEntity?) {
        // Each state gives its own set of rows; Empty adds nothing, so the list is left blank
        // rather than showing a placeholder.
        when (data) {
            is Result2.Loading -> {
                // One full-height row with a fixed id, so repeated loading states diff as the same
                // item.
                add(ProgressViewModel().apply {
                    id("loading")
                    fullHeight(true)
                })
            }
            is Result2.Ok -> buildOkModels(data.data, entity)
            is Result2.Empty -> {}
            is Result2.Error -> {
                add(PlaceholderViewModel().apply {
                    id("error")
                    // The shown text comes from the error through toMessage, so the wording
                    // depends on the error type.
                    title(data.error.toMessage())
                    actionText(R.string.details)
                    // The action button has no effect here.
                    actionClick(OnModelClickListener<PlaceholderViewModel, PlaceholderView> { _, _, _, _ -> })
                    // Full height makes the placeholder fill the list the same way the loading row
                    // does.
                    fullHeight(true)
                })
            }
        }
    }

    /**
     * Builds the success rows in a fixed order. Only enterDate and exitDate are null-checked here;
     * the other fields of detail, including guest and financial, are read directly.
     */
    private fun buildOkModels(detail: HostingDetailEntity, entity: EmptyEntity?) {
        add(BookingDetailHeaderModel().apply {
            id("header")
            coverImageUrl(detail.roomImageUrl)
            title(detail.title)
            subtitle(detail.address)
        })
        add(DividerViewModel().apply {
            // id with a string and a number gives each divider its own id. Dividers 1 to 5 are
            // always present, and the conditional one below uses 51 so it can never clash with
            // them.
            id("divider", 1)
        })
        // Carries both the room id and the booking code from detail, so one row shows both
        // identifiers.
        add(BookingNumberViewModel().apply {
            id("booking-number")
            roomId(detail.roomId)
            bookingCode(detail.code)
        })
        add(DividerViewModel().apply {
            id("divider", 2)
        })
        // Copies three guest fields into a separate state object, so this row reads no other part
        // of detail.
        add(GuestInfoEpoxyModel().apply {
            id("guest-info")
            model(
                GuestInfoStateModel(
                    guestId = detail.guest.id,
                    guestName = detail.guest.fullName,
                    avatarUrl = detail.guest.imageUrl,
                )
            )
        })
        add(DividerViewModel().apply {
            id("divider", 3)
        })
        add(BookingParamEpoxyModel().apply {
            id("booking-param")
            expanded(true)
            // A missing enterDate or exitDate becomes a null check-in or check-out instead of
            // failing. A present date builds a JalaliDate from that value, and its parts are then
            // set from the same value's epoch milliseconds (it.time). The row is built already
            // expanded.
            state(
                BookingParamStateModel(
                    checkIn = detail.enterDate?.let { JalaliDate(it).apply { parts = TimestampDate(it.time) } },
                    checkOut = detail.exitDate?.let { JalaliDate(it).apply { parts = TimestampDate(it.time) } },
                    normalPeople = detail.peopleCount,
                    extraPeople = detail.extraPeopleCount,
                )
            )
        })
        add(DividerViewModel().apply {
            id("divider", 4)
        })
        // No divider is added between the invoice and the cancellation row that follows, so they
        // sit directly together.
        add(InvoiceEpoxyModel().apply {
            id("invoice")
            // Field names differ between the two models: totalAmount comes from
            // totalAmountWithoutMarkup, discountAmount from financial.totalAmount, and hostShareAmount
            // from financial.markup.
            model(
                InvoiceStateModel(
                    stayNights = detail.nightsCount,
                    totalAmount = detail.totalAmountWithoutMarkup,
                    discountAmount = detail.financial.totalAmount,
                    hostShareAmount = detail.financial.markup,
                )
            )
        })
        // This row is always added on success, whatever the status or count of cancelled nights.
        add(BookingCancelEpoxyModel().apply {
            id("booking-cancel")
            titleText(R.string.booking_cancellation_info)
            // A tap here calls onEdit, while the conditional cancel-info row below is the one that
            // calls onCancelInfoClick.
            clickListener(View.OnClickListener {
                listener.onEdit()
            })
        })
        add(DividerViewModel().apply {
            id("divider", 5)
        })
        // The cancel summary needs both conditions. At least one night must be cancelled, and the
        // booking must still be Confirmed or Finished. For example, 2 of 5 nights cancelled on a
        // Confirmed booking shows the row; any other status hides it, even with cancelled nights.
        if (detail.canceledNightsCount > 0) {
            // The status test only runs once at least one night is cancelled, so a booking with
            // zero cancelled nights never reaches it.
            if (detail.status == BookingStatus.Confirmed || detail.status == BookingStatus.Finished) {
                add(CancelInfoModel().apply {
                    id("cancel-info")
                    // Both counts go to the model as raw values; this method does no share or
                    // remaining-nights arithmetic. For example, 2 cancelled nights of 5 are passed
                    // as 2 and 5.
                    cancelledNights(detail.canceledNightsCount)
                    totalNights(detail.nightsCount)
                    cancelledOnClick(View.OnClickListener {
                        listener.onCancelInfoClick()
                    })
                })
                add(DividerViewModel().apply {
                    // This divider comes and goes with the cancel-info row, so the list never
                    // shows two dividers in a row when the summary is hidden.
                    id("divider", 51)
                })
            }
        }
        // Only the nullness of entity is checked and none of its fields are read, so any non-null
        // value puts the rules block last in the list.
        if (entity != null) {
            add(RulesEpoxyModel().apply {
                id("cyvimex-rules")
                // Title and content are fixed literals, not taken from detail, so the block is the
                // same for every booking. The content string holds paragraph markup with HTML
                // tags, and the title text appears again as its first paragraph.
                title("\u0642\u0648\u0627\u0646\u064a\u0646 \u0631\u0632\u0631\u0648 \u0648 \u0646\u062d\u0648\u0647 \u067e\u0631\u062f\u0627\u062e\u062a ExampleStay \u0628\u0647 \u0645\u064a\u0632\u0628\u0627\u0646\u200c\u0647\u0627 \u0686\u06af\u0648\u0646\u0647 \u0627\u0633\u062a\u061f")
                content("<p><strong>\u0642\u0648\u0627\u0646\u064a\u0646 \u0631\u0632\u0631\u0648 \u0648 \u0646\u062d\u0648\u0647 \u067e\u0631\u062f\u0627\u062e\u062a ExampleStay \u0628\u0647 \u0645\u064a\u0632\u0628\u0627\u0646\u200c\u0647\u0627 \u0686\u06af\u0648\u0646\u0647 \u0627\u0633\u062a\u061f</strong></p>\n\n<p>\u0646\u0631\u062e \u0627\u062c\u0627\u0631\u0647 \u064a \u0648\u0627\u062d\u062f\u0647\u0627 \u0627\u0632 \u0637\u0631\u0641 \u0645\u064a\u0632\u0628\u0627\u0646 \u062a\u0639\u064a\u064a\u0646 \u0645\u064a\u200c\u0634\u0648\u062f \u0648 \u062f\u0631\u0635\u062f\u064a \u0627\u0632 \u0622\u0646 \u0628\u0647 \u0639\u0646\u0648\u0627\u0646 \u06a9\u0627\u0631\u0645\u0632\u062f ExampleStay \u0645\u062d\u0627\u0633\u0628\u0647 \u0645\u064a\u200c\u0634\u0648\u062f.\nExampleStay \u0647\u0632\u06cc\u0646\u0647 \u00ab\u0631\u0632\u0631\u0648\u0647\u0627\u06cc \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647\u00bb \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0631\u0627 \u0627\u0632 \u0645\u0647\u0645\u0627\u0646\u200c \u062f\u0631\u06cc\u0627\u0641\u062a \u0648 \u067e\u0633 \u0627\u0632 \u06a9\u0633\u0631 \u0645\u0628\u0644\u063a \u062d\u0642\u200c\u0627\u0644\u0632\u062d\u0645\u0647 \u0648 \u0633\u0627\u06cc\u0631 \u0647\u0632\u06cc\u0646\u0647\u200c\u0647\u0627 \u062f\u0631 \u0647\u0645\u0627\u0646 \u0631\u0648\u0632 \u0628\u0647 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0645\u06cc\u0632\u0628\u0627\u0646 \u0648\u0627\u0631\u06cc\u0632 \u0645\u06cc\u200c\u06a9\u0646\u062f. \u0645\u0628\u0644\u063a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062e\u0648\u062f\u06a9\u0627\u0631 \u0648 \u0628\u062f\u0648\u0646 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0647 \u062d\u0633\u0627\u0628 \u0645\u06cc\u0632\u0628\u0627\u0646\u200c\u0647\u0627 \u0648\u0627\u0631\u06cc\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f.</p>\n\n<p>\u06f1- \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0645\u0647\u0645\u0627\u0646 \u0631\u0632\u0631\u0648 \u062e\u0648\u062f \u0631\u0627 \u0644\u063a\u0648 \u06a9\u0646\u062f \u0648 \u0628\u06cc\u0634 \u0627\u0632 \u06f7\u06f2 \u0633\u0627\u0639\u062a \u0628\u0647 \u062a\u0627\u0631\u06cc\u062e \u0648\u0631\u0648\u062f \u0628\u0647 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647 \u0628\u0627\u0634\u062f\u060c \u06f2\u06f0 \u062f\u0631\u0635\u062f \u0645\u0628\u0644\u063a \u06a9\u0644 \u0631\u0632\u0631\u0648 \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0645\u06cc\u0632\u0628\u0627\u0646 \u0645\u0646\u0638\u0648\u0631 \u0645\u06cc\u200c\u0634\u0648\u062f \u06a9\u0647 \u06cc\u06a9 \u0631\u0648\u0632 \u0642\u0628\u0644 \u0627\u0632 \u0648\u0631\u0648\u062f \u0645\u0647\u0645\u0627\u0646 \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062e\u0648\u062f\u06a9\u0627\u0631 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0628\u0627\u0646\u06a9\u06cc \u0645\u06cc\u0632\u0628\u0627\u0646 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0633\u0627\u0645\u0627\u0646\u0647 \u067e\u0627\u06cc\u0627 \u0648\u0627\u0631\u06cc\u0632 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.</p>\n\n<p>\u06f2- \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0645\u0647\u0645\u0627\u0646 \u0631\u0632\u0631\u0648 \u062e\u0648\u062f \u0631\u0627 \u0644\u063a\u0648 \u06a9\u0646\u062f \u0648 \u06a9\u0645\u062a\u0631 \u0627\u0632 \u06f7\u06f2 \u0633\u0627\u0639\u062a \u0628\u0647 \u062a\u0627\u0631\u06cc\u062e \u0648\u0631\u0648\u062f \u0628\u0647 \u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647 \u0628\u0627\u0634\u062f\u060c \u06a9\u0644 \u0645\u0628\u0644\u063a \u0631\u0632\u0631\u0648 \u067e\u0633 \u0627\u0632 \u06a9\u0633\u0631 \u062d\u0642\u200c\u0627\u0644\u0632\u062d\u0645\u0647\u200c\u06cc ExampleStay\u200c \u0628\u0647 \u062d\u0633\u0627\u0628 \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0645\u06cc\u0632\u0628\u0627\u0646 \u0645\u0646\u0638\u0648\u0631 \u0648 \u06cc\u06a9 \u0631\u0648\u0632 \u0642\u0628\u0644 \u0627\u0632 \u0648\u0631\u0648\u062f \u0645\u0647\u0645\u0627\u0646 \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062e\u0648\u062f\u06a9\u0627\u0631 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0628\u0627\u0646\u06a9\u06cc \u0645\u06cc\u0632\u0628\u0627\u0646 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0633\u0627\u0645\u0627\u0646\u0647 \u067e\u0627\u06cc\u0627 \u0648\u0627\u0631\u06cc\u0632 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.</p>\n\n<p>\u06f3- \u062f\u0631 \u0635\u0648\u0631\u062a \u0644\u063a\u0648 \u0631\u0632\u0631\u0648 \u062a\u0648\u0633\u0637 \u0645\u0647\u0645\u0627\u0646 \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc\u06a9\u0647 \u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9\u06cc \u0627\u0632 \u0631\u0648\u0632\u0647\u0627\u06cc \u0631\u0632\u0631\u0648 \u0645\u0633\u0627\u0641\u0631 \u062f\u0631 \u0631\u0648\u0632\u0647\u0627\u06cc \u0627\u0648\u062c \u0633\u0641\u0631 \u0628\u0627\u0634\u062f\u060c \u06a9\u0644 \u0645\u0628\u0644\u063a \u0631\u0632\u0631\u0648 \u067e\u0633 \u0627\u0632 \u06a9\u0633\u0631 \u062d\u0642\u200c\u0627\u0644\u0632\u062d\u0645\u0647\u200c\u06cc ExampleStay\u200c \u0628\u0647 \u062d\u0633\u0627\u0628 \u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0645\u06cc\u0632\u0628\u0627\u0646 \u0645\u0646\u0638\u0648\u0631 \u0648 \u06cc\u06a9 \u0631\u0648\u0632 \u0642\u0628\u0644 \u0627\u0632 \u0648\u0631\u0648\u062f \u0645\u0647\u0645\u0627\u0646 \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062e\u0648\u062f\u06a9\u0627\u0631 \u0628\u0647 \u062d\u0633\u0627\u0628 \u0628\u0627\u0646\u06a9\u06cc \u0645\u06cc\u0632\u0628\u0627\u0646 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0633\u0627\u0645\u0627\u0646\u0647 \u067e\u0627\u06cc\u0627 \u0648\u0627\u0631\u06cc\u0632 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.</p>\n\n<p>*\u0631\u0648\u0632\u0647\u0627\u06cc \u0627\u0648\u062c \u0633\u0641\u0631(\u0627\u06cc\u0627\u0645 \u067e\u06cc\u06a9): \u062a\u0639\u0637\u06cc\u0644\u0627\u062a \u0646\u0648\u0631\u0648\u0632\u060c \u062a\u0639\u0637\u06cc\u0644\u0627\u062a \u0646\u06cc\u0645\u0647 \u062e\u0631\u062f\u0627\u062f\u060c \u062a\u0639\u0637\u06cc\u0644\u0627\u062a \u06f2\u06f2\u0628\u0647\u0645\u0646 \u0648 \u0631\u0648\u0632\u0647\u0627\u06cc\u06cc \u0627\u0632 \u062a\u0642\u0648\u06cc\u0645 \u0627\u0633\u062a \u06a9\u0647 \u062f\u0648 \u06cc\u0627 \u0686\u0646\u062f \u0631\u0648\u0632 \u062a\u0639\u0637\u06cc\u0644\u06cc \u0645\u062a\u0648\u0627\u0644\u06cc \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f. \u0647\u0645\u0686\u0646\u06cc\u0646 \u0631\u0648\u0632\u0647\u0627\u06cc\u06cc \u0647\u0645 \u06a9\u0647 \u0628\u06cc\u0646 \u06f2 \u062a\u0639\u0637\u06cc\u0644\u06cc \u0642\u0631\u0627\u0631 \u062f\u0627\u0631\u0646\u062f (\u0645\u062b\u0644\u0627 \u0627\u06af\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647 \u062a\u0639\u0637\u06cc\u0644 \u0631\u0633\u0645\u06cc \u0628\u0627\u0634\u062f\u060c \u0631\u0648\u0632 \u067e\u0646\u062c\u0634\u0646\u0628\u0647 \u06a9\u0647 \u0628\u06cc\u0646 \u062f\u0648 \u0631\u0648\u0632 \u062a\u0639\u0637\u06cc\u0644 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a\u0647 \u0627\u0632 \u0631\u0648\u0632\u0647\u0627\u06cc \u062a\u0639\u0637\u06cc\u0644 \u0627\u0633\u062a) \u062c\u0632\u0648 \u0631\u0648\u0632\u0647\u0627\u06cc \u0627\u0648\u062c \u0633\u0641\u0631 \u0634\u0646\u0627\u062e\u062a\u0647 \u0645\u06cc\u200c\u0634\u0648\u0646\u062f.</p>")
                // The model, view and position passed to the click listener are ignored; the tap
                // only forwards to onRulesConfirm.
                onConfirmClick(OnModelClickListener<RulesEpoxyModel, RulesEpoxyHolder> { _, _, _, _ ->
                    listener.onRulesConfirm()
                })
            })
        }
    }
}
