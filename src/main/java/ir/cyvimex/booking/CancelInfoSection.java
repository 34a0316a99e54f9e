/*
 * Fills the cancelled-nights card: applied to a card wrapper model, it gives the wrapper its id
 * and one inner model built from the captured booking. That model shows total against cancelled
 * nights and has a click handler bound to the controller.
 */
package ir.cyvimex.booking;

import com.airbnb.epoxy.EpoxyModel;

import core.app.booking.CancelledDetailClickListener;
import core.app.domain.entity.BookingDetailEntity;
import core.app.ui.CardWrapperViewModel_;
import core.app.ui.cancelinfo.CancelInfoViewModel_;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelInfoSection extends Lambda implements Function1 {
    public final BookingDetailEntity detail;
    public final BookingController controller;

    public CancelInfoSection(BookingDetailEntity booking, BookingController controller) {
        super(1);
        this.detail = booking;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object obj) {
        CardWrapperViewModel_ cardWrapperView = (CardWrapperViewModel_) obj;
        cardWrapperView.id("cancel-info-wrapper");
        EpoxyModel[] models = new EpoxyModel[1];
        CancelInfoViewModel_ cancelInfoModel = new CancelInfoViewModel_();
        cancelInfoModel.id("cancel-info");
        // Counts come from the same detail addCancelledInfo checked. For example, a 5-night
        // booking with 2 entries in canceledNights shows 5 and 2.
        int nightsCount = this.detail.nightsCount;
        cancelInfoModel.onMutation();
        cancelInfoModel.totalNights = nightsCount;
        // The cancelled count is the list size, so duplicate entries would each count as a night.
        int size = this.detail.canceledNights.size();
        cancelInfoModel.onMutation();
        cancelInfoModel.cancelledNights = size;
        CancelledDetailClickListener cancelledOnClick = new CancelledDetailClickListener(this.controller);
        cancelInfoModel.onMutation();
        cancelInfoModel.cancelledOnClick = cancelledOnClick;
        models[0] = cancelInfoModel;
        cardWrapperView.models(models);
        return Unit.INSTANCE;
    }
}
