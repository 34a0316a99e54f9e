/*
 * Fills the booking details card. Applied to a card wrapper model, it sets the wrapper's id and
 * eight inner models in a fixed order: room info, divider, tracking info, divider, booking
 * parameters, divider, invoice and the factor button. All values come from the captured
 * BookingDetailEntity. Click handlers are built around the captured controller, whose
 * bookingStatusMapper also supplies the tracking state.
 */
package ir.cyvimex.booking;

import callbacks.DetailClickHandler;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.StringAttributeData;

import core.app.booking.ChatInfoClickListener;
import core.app.booking.ShowFactorClickListener;
import core.app.common.date.DateModel;
import core.app.domain.entity.BookingDetailEntity;
import core.app.domain.entity.DiscountItemEntity;
import core.app.ui.CardWrapperViewModel_;
import core.app.ui.DividerViewModel_;
import core.app.ui.booking.BookingButtonViewModel_;
import core.app.ui.booking.RoomInfoViewModel_;
import core.app.ui.booking.TrackingInfoViewModel_;
import core.app.ui.booking.invoice.GuestInvoiceStateModel;
import core.app.ui.booking.invoice.GuestInvoiceViewModel_;
import core.app.ui.bookingparams.BookingParamStateModel;
import core.app.ui.bookingparams.BookingParamViewModel_;
import core.app.ui.tracking.BookingProgress;
import core.app.view.ViewUtils;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.bookingparams.BookingParamView;

import java.util.ArrayList;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1, so it can be passed wherever a one-argument Kotlin
 * function is expected.
 */
public final class BookingDetailSection extends Lambda implements Function1 {
    public final BookingDetailEntity detail;
    public final BookingController controller;

    public BookingDetailSection(BookingDetailEntity booking, BookingController controller) {
        super(1);
        this.detail = booking;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object obj) {
        CardWrapperViewModel_ cardWrapperView = (CardWrapperViewModel_) obj;
        cardWrapperView.id("booking-detail");
        // The array holds exactly the eight models filled below, in the order they appear inside
        // the card.
        EpoxyModel[] models = new EpoxyModel[8];
        RoomInfoViewModel_ roomInfoModel = new RoomInfoViewModel_();
        roomInfoModel.id("room-info");
        String title = this.detail.title;
        roomInfoModel.onMutation();
        StringAttributeData roomTitle = roomInfoModel.roomTitle;
        roomTitle.c = title;
        roomTitle.d = 0;
        String typeTitle = this.detail.room.typeTitle;
        roomInfoModel.onMutation();
        StringAttributeData roomType = roomInfoModel.roomType;
        roomType.c = typeTitle;
        roomType.d = 0;
        String hostFullName = this.detail.hostFullName;
        roomInfoModel.onMutation();
        StringAttributeData hostName = roomInfoModel.hostName;
        hostName.c = hostFullName;
        hostName.d = 0;
        String cityTitle = this.detail.room.cityTitle;
        roomInfoModel.onMutation();
        StringAttributeData city = roomInfoModel.city;
        city.c = cityTitle;
        city.d = 0;
        float score = this.detail.room.score;
        roomInfoModel.onMutation();
        roomInfoModel.rate = score;
        boolean isChatAvailable = this.detail.chatStatus.isChatAvailable;
        roomInfoModel.onMutation();
        roomInfoModel.chatAvailable = isChatAvailable;
        // DetailClickHandler kind 0 is bound to start-chat, kind 1 to visit-room further down, and
        // kind 2 to the invoice detail click.
        DetailClickHandler startChatOnClick = new DetailClickHandler(0, this.controller);
        roomInfoModel.onMutation();
        roomInfoModel.startChatOnClick = startChatOnClick;
        ChatInfoClickListener chatInfoOnClick = new ChatInfoClickListener(this.controller);
        roomInfoModel.onMutation();
        roomInfoModel.chatInfoOnClick = chatInfoOnClick;
        DetailClickHandler visitRoomOnClick = new DetailClickHandler(1, this.controller);
        roomInfoModel.onMutation();
        roomInfoModel.visitRoomOnClick = visitRoomOnClick;
        models[0] = roomInfoModel;
        models[1] = new DividerViewModel_();
        TrackingInfoViewModel_ trackingModel = new TrackingInfoViewModel_();
        trackingModel.id("tracking-info");
        // Uses the controller's mapper, so the tracking model and the progress bar map the status
        // the same way.
        BookingProgress.State bookingStatus = this.controller.bookingStatusMapper.mapToState(this.detail.status);
        trackingModel.assignedAttributes.set(0);
        trackingModel.onMutation();
        trackingModel.bookingStatus = bookingStatus;
        String code = this.detail.code;
        trackingModel.onMutation();
        StringAttributeData bookingNumber = trackingModel.bookingNumber;
        bookingNumber.c = code;
        bookingNumber.d = 0;
        models[2] = trackingModel;
        models[3] = new DividerViewModel_();
        BookingParamViewModel_ paramsModel = new BookingParamViewModel_();
        paramsModel.id("booking-params");
        Date checkInDate = this.detail.checkInDate;
        DateModel checkOut = null;
        // A missing check-in or check-out date becomes a null DateModel instead of failing.
        DateModel checkIn = checkInDate == null ? null : new DateModel(checkInDate);
        Date checkOutDate = this.detail.checkOutDate;
        if (checkOutDate != null) {
            checkOut = new DateModel(checkOutDate);
        }
        BookingParamStateModel paramState = new BookingParamStateModel(checkIn, checkOut, this.detail.personCount, this.detail.extraPersonCount);
        paramsModel.onMutation();
        paramsModel.model = paramState;
        BookingParamView.Orientation orientation = BookingParamView.Orientation.Horizontal;
        paramsModel.orientation(orientation);
        paramsModel.onMutation();
        paramsModel.readOnly = false;
        models[4] = paramsModel;
        models[5] = new DividerViewModel_();
        GuestInvoiceViewModel_ invoiceModel = new GuestInvoiceViewModel_();
        invoiceModel.id("booking-invoice");
        BookingDetailEntity booking = this.detail;
        int nightsCount = booking.nightsCount;
        double discountPrice = booking.discountPrice;
        double grandTotalPrice = booking.grandTotalPrice;
        double subtotalPrice = booking.subtotalPrice;
        int extraPersonCount = booking.extraPersonCount;
        double extraPersonPrice = booking.extraPersonPrice;
        Double payableByGift = booking.payableByGift;
        Double payableByCredit = booking.payableByCredit;
        double cashBackPrice = booking.cashBackPrice;
        boolean hasNonCashGift = booking.hasNonCashGift;
        Iterable<DiscountItemEntity> discountItems = booking.discountItems;
        // Builds one Pair of display type and price per discount item, keeping the item order.
        ArrayList discounts = new ArrayList(ViewUtils.collectionSizeOrDefault(discountItems, 10));
        for (DiscountItemEntity discountItem : discountItems) {
            // The mapping depends on the declaration order of the discount type: 0 is Host, 1 is
            // Cyvimex, 2 is Company and 3 is Coupon. Reordering those constants silently changes
            // the labels. Any ordinal above 3 throws NoWhenBranchMatchedException.
            int ordinal = discountItem.type.ordinal();
            GuestInvoiceStateModel.DiscountType discountType;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    discountType = GuestInvoiceStateModel.DiscountType.Cyvimex;
                } else if (ordinal != 2) {
                    if (ordinal == 3) {
                        discountType = GuestInvoiceStateModel.DiscountType.Coupon;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    discountType = GuestInvoiceStateModel.DiscountType.Company;
                }
            } else {
                discountType = GuestInvoiceStateModel.DiscountType.Host;
            }
            discounts.add(new Pair(discountType, discountItem.price));
        }
        // The argument order is nights, subtotal, grand total, extra person price, extra person
        // count, discount, cashback, gift flag, discounts, then the gift and credit payable
        // amounts. Several of these are doubles, so swapping two would still compile.
        GuestInvoiceStateModel invoiceState = new GuestInvoiceStateModel(nightsCount, subtotalPrice, grandTotalPrice,
                extraPersonPrice, extraPersonCount, discountPrice, cashBackPrice, hasNonCashGift, discounts,
                payableByGift, payableByCredit);
        invoiceModel.assignedAttributes.set(0);
        invoiceModel.onMutation();
        invoiceModel.model = invoiceState;
        DetailClickHandler onDetailClick = new DetailClickHandler(2, this.controller);
        invoiceModel.onMutation();
        invoiceModel.onDetailClick = onDetailClick;
        models[6] = invoiceModel;
        BookingButtonViewModel_ factorButtonModel = new BookingButtonViewModel_();
        factorButtonModel.onMutation();
        // The label uses a string resource with a null format-argument array.
        factorButtonModel.label.setValue(R.string.show_factor_detail, null);
        ShowFactorClickListener showFactorListener = new ShowFactorClickListener(this.controller);
        factorButtonModel.onMutation();
        factorButtonModel.clickListener = showFactorListener;
        models[7] = factorButtonModel;
        cardWrapperView.models(models);
        return Unit.INSTANCE;
    }
}
