/*
 * Fills the cancellation timeline card. Applied to a card wrapper model, it adds one timeline
 * model whose title comes from cancellationPolicyTitle and whose subtitle is a fixed string
 * resource. The first, second and third titles and descriptions are copied from the booking's
 * cancellationPolicy steps.
 */
package ir.cyvimex.booking;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.StringAttributeData;

import core.app.domain.entity.BookingDetailEntity;
import core.app.domain.entity.CancellationPolicyEntity;
import core.app.ui.CardWrapperViewModel_;
import core.app.ui.timeline.CancellationTimelineViewModel_;

import ir.cyvimex.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancellationTimelineSection extends Lambda implements Function1 {
    public final BookingDetailEntity detail;

    /**
     * Unlike the other card sections, it needs no controller, since the timeline has no click
     * handlers.
     */
    public CancellationTimelineSection(BookingDetailEntity booking) {
        super(1);
        this.detail = booking;
    }

    @Override
    public Object invoke(Object obj) {
        CardWrapperViewModel_ cardWrapperView = (CardWrapperViewModel_) obj;
        cardWrapperView.id("cancellation-timeline");
        EpoxyModel[] models = new EpoxyModel[1];
        CancellationTimelineViewModel_ timelineModel = new CancellationTimelineViewModel_();
        BookingDetailEntity booking = this.detail;
        // The inner model's id only has to be unique within this wrapper's model list.
        timelineModel.id("detail");
        String policyTitle = booking.cancellationPolicyTitle;
        timelineModel.onMutation();
        StringAttributeData title = timelineModel.title;
        title.c = policyTitle;
        title.d = 0;
        timelineModel.onMutation();
        StringAttributeData subtitle = timelineModel.subtitle;
        subtitle.setValue(R.string.booking_cancellation_method_subtitle, null);
        // addTimeline only builds this section after checking cancellationPolicy is non-null. Even
        // so, each step is read again from the booking with its own null guard, so a null policy
        // would leave the step texts null instead of throwing.
        CancellationPolicyEntity.Steps policy = booking.cancellationPolicy;
        String firstTitleText = policy == null ? null : policy.firstTitle;
        timelineModel.onMutation();
        StringAttributeData firstTitle = timelineModel.firstTitle;
        firstTitle.c = firstTitleText;
        firstTitle.d = 0;
        CancellationPolicyEntity.Steps policy2 = booking.cancellationPolicy;
        String firstDescriptionText = policy2 == null ? null : policy2.firstDescription;
        timelineModel.onMutation();
        StringAttributeData firstDescription = timelineModel.firstDescription;
        firstDescription.c = firstDescriptionText;
        firstDescription.d = 0;
        CancellationPolicyEntity.Steps policy3 = booking.cancellationPolicy;
        String secondTitleText = policy3 == null ? null : policy3.secondTitle;
        timelineModel.onMutation();
        StringAttributeData secondTitle = timelineModel.secondTitle;
        secondTitle.c = secondTitleText;
        secondTitle.d = 0;
        CancellationPolicyEntity.Steps policy4 = booking.cancellationPolicy;
        String secondDescriptionText = policy4 == null ? null : policy4.secondDescription;
        timelineModel.onMutation();
        StringAttributeData secondDescription = timelineModel.secondDescription;
        secondDescription.c = secondDescriptionText;
        secondDescription.d = 0;
        // The third step is read the same way as the first two, so a policy with a blank or
        // missing third step passes that value straight through to the view.
        CancellationPolicyEntity.Steps policy5 = booking.cancellationPolicy;
        String thirdTitleText = policy5 == null ? null : policy5.thirdTitle;
        timelineModel.onMutation();
        StringAttributeData thirdTitle = timelineModel.thirdTitle;
        thirdTitle.c = thirdTitleText;
        thirdTitle.d = 0;
        CancellationPolicyEntity.Steps policy6 = booking.cancellationPolicy;
        String thirdDescriptionText = policy6 == null ? null : policy6.thirdDescription;
        timelineModel.onMutation();
        StringAttributeData thirdDescription = timelineModel.thirdDescription;
        thirdDescription.c = thirdDescriptionText;
        thirdDescription.d = 0;
        models[0] = timelineModel;
        cardWrapperView.models(models);
        return Unit.INSTANCE;
    }
}
