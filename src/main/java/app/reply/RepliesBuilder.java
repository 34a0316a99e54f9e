/*
 * Fills an EpoxyController with the reply list: one ReplyEpoxyModel per ReplyStateModel in the
 * view's model, with a 16 dp spacer between neighbors. The state model is set directly on the
 * field, and bit 0 of assignedFields is marked by hand. ReplyEpoxyModel.c checks that bit when the
 * model is added, so skipping it would throw.
 */
package app.reply;

import app.checks.Intrinsics;
import app.collections.ArrayUtils;
import app.common.DisplayExtensionsKt;
import app.functions.Function1;
import app.runtime.Unit;
import app.ui2.SpaceViewModel;
import com.airbnb.epoxy.EpoxyController;

import java.util.Iterator;

public final class RepliesBuilder implements Function1 {
    public final ReplyThreadView view;

    public RepliesBuilder(ReplyThreadView replyThreadView) {
        this.view = replyThreadView;
    }

    @Override
    public final Object invoke(Object obj) {
        EpoxyController epoxyController = (EpoxyController) obj;
        Intrinsics.checkParameterNotNull(epoxyController, "$this$withModels");
        ReplyThreadView replyThreadView = this.view;
        Iterator it = replyThreadView.getModel().replies.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            ReplyStateModel replyStateModel = (ReplyStateModel) next;
            ReplyEpoxyModel replyEpoxyModel = new ReplyEpoxyModel();
            // The index is widened once and reused for both the reply id and its spacer's id.
            // Reply 2 and the spacer after it both use 2, kept apart only by their prefixes.
            long j = i;
            replyEpoxyModel.p("reply", j);
            // A single null entry aborts the whole build with an exception.
            if (replyStateModel == null) {
                throw new IllegalArgumentException("model cannot be null");
            }
            replyEpoxyModel.assignedFields.set(0);
            replyEpoxyModel.r();
            replyEpoxyModel.model = replyStateModel;
            epoxyController.add(replyEpoxyModel);
            // Spacer between consecutive replies, none after the last one.
            if (i != replyThreadView.getModel().replies.size() - 1) {
                // The list size is read again on each pass. With three replies this runs for
                // indexes 0 and 1, giving reply, space, reply, space, reply.
                SpaceViewModel spaceViewModel = new SpaceViewModel();
                spaceViewModel.p("space", j);
                spaceViewModel.setHeight(DisplayExtensionsKt.dpToPxInt(16));
                epoxyController.add(spaceViewModel);
            }
            i = i2;
        }
        return Unit.INSTANCE;
    }
}
