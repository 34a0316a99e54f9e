/*
 * Fills an EpoxyController with the model's negative points. Each call reads the list again from
 * the view's model and adds one PointModel per string. Each model gets the point's text, a fixed
 * background color resource and deletion turned off. The id comes from a fixed prefix plus the
 * point's position.
 */
package app.reply;

import app.checks.Intrinsics;
import app.collections.ArrayUtils;
import app.functions.Function1;
import app.runtime.Unit;
import com.airbnb.epoxy.EpoxyController;

import java.util.Iterator;

public final class NegativePointsBuilder implements Function1 {
    public final ReplyThreadView view;

    public NegativePointsBuilder(ReplyThreadView replyThreadView) {
        this.view = replyThreadView;
    }

    @Override
    public final Object invoke(Object obj) {
        EpoxyController epoxyController = (EpoxyController) obj;
        Intrinsics.checkParameterNotNull(epoxyController, "$this$withModels");
        ReplyThreadView replyThreadView = this.view;
        Iterator it = replyThreadView.getModel().negativePoints.iterator();
        int i = 0;
        // One point model per negative point.
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // A negative index means the int counter overflowed past Integer.MAX_VALUE items; it
            // throws instead of reusing ids.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            String str = (String) next;
            PointModel pointModel = new PointModel();
            // Ids depend only on position: the third point gets ("neg-point", 2). Inserting a
            // point earlier in the list shifts every later id.
            pointModel.p("neg-point", i);
            pointModel.r();
            pointModel.text.setValue(str);
            Integer numValueOf = Integer.valueOf(2131034384);
            pointModel.r();
            pointModel.backgroundColor = numValueOf;
            Boolean bool = Boolean.FALSE;
            pointModel.r();
            pointModel.enableDeletePoint = bool;
            epoxyController.add(pointModel);
            i = i2;
        }
        return Unit.INSTANCE;
    }
}
