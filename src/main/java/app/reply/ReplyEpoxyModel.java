/*
 * An Epoxy model that shows one ReplyStateModel in a ReplyItemView built in code. The view gets
 * the state model through setModel: g always sets it, and h sets it only when it differs from the
 * previous model's. a then draws the view from the view's own model: avatar, name, badge
 * visibility, description, and a background whose colors depend on showBadge. equals and hashCode
 * cover the superclass plus the state model, so two models with equal state compare equal. c
 * requires the state model to be assigned.
 */
package app.reply;

import app.binding.ReplyItemBinding;
import app.checks.Intrinsics;
import app.common.ContextExtensionsKt;
import app.common.DisplayExtensionsKt;
import app.drawable.BaseDrawable;
import app.drawable.DrawableState;
import app.focus.FocusDirectionMapper;
import app.listeners2.ColorResolver;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.BitSet;

public final class ReplyEpoxyModel extends EpoxyModel implements GeneratedModel<ReplyItemView> {

    /**
     * RepliesBuilder sets this directly and marks bit 0. equals, hashCode and h all accept null.
     */
    public ReplyStateModel model;

    /**
     * Only bit 0 is used, meaning the model was assigned; c throws when it is clear.
     */
    public final BitSet assignedFields = new BitSet(1);

    @Override
    public final void a(int i, Object obj) {
        ReplyItemView replyItemView = (ReplyItemView) obj;
        x(i, "The model was changed during the bind call.");
        replyItemView.getClass();
        // The request uses the avatar URL from the view's model, passes a fixed drawable resource
        // to i, and loads into the binding's avatar image.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder) FocusDirectionMapper.requestsFor(replyItemView).n(replyItemView.getModel().avatarUrl).i(2131165598);
        ReplyItemBinding binding = replyItemView.binding;
        requestBuilder.B(binding.avatar);
        String str = replyItemView.getModel().name;
        binding.name.setText(str);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden badge still takes up its space in
        // the layout.
        int i2 = !replyItemView.getModel().showBadge ? 4 : 0;
        binding.badge.setVisibility(i2);
        String str2 = replyItemView.getModel().description;
        binding.description.setText(str2);
        Context context = replyItemView.getContext();
        Intrinsics.checkExpressionNotNull(context, "getContext(...)");
        // A theme attribute is resolved to a resource id that seeds the drawable state. The two
        // branches below differ only in their fill and stroke color resources.
        int themeResourceId = ContextExtensionsKt.getThemeResourceId(context, 2130903829);
        DrawableState drawableState = DrawableState.builder(replyItemView.getContext(), themeResourceId, 0).build();
        BaseDrawable baseDrawable = new BaseDrawable(drawableState);
        if (replyItemView.getModel().showBadge) {
            baseDrawable.setFillColor(ColorStateList.valueOf(ColorResolver.getColor(replyItemView.getContext(), 2131034371)));
            float dpToPx = DisplayExtensionsKt.dpToPx(1.0f);
            // The stroke width is written straight into the state, so invalidateSelf is needed for
            // the drawable to redraw with it.
            baseDrawable.state.strokeWidth = dpToPx;
            baseDrawable.invalidateSelf();
            baseDrawable.setStrokeColor(ColorStateList.valueOf(ColorResolver.getColor(replyItemView.getContext(), 2131034390)));
        } else {
            baseDrawable.setFillColor(ColorStateList.valueOf(ColorResolver.getColor(replyItemView.getContext(), 2131034369)));
            float dpToPx2 = DisplayExtensionsKt.dpToPx(1.0f);
            baseDrawable.state.strokeWidth = dpToPx2;
            baseDrawable.invalidateSelf();
            baseDrawable.setStrokeColor(ColorStateList.valueOf(ColorResolver.getColor(replyItemView.getContext(), 2131034423)));
        }
        // A new background drawable is built on every call rather than reused.
        replyItemView.setBackground(baseDrawable);
    }

    @Override
    public final void b(int i, Object obj) {
        ReplyItemView replyItemView = (ReplyItemView) obj;
        x(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        // The model joins the controller and d runs before the check, so a missing model throws
        // only after it has been added.
        epoxyController.addInternal(this);
        d(epoxyController);
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReplyEpoxyModel)) {
            return false;
        }
        // The superclass comparison comes first; two null state models count as equal.
        if (!super.equals(obj)) {
            return false;
        }
        ReplyEpoxyModel replyEpoxyModel = (ReplyEpoxyModel) obj;
        replyEpoxyModel.getClass();
        ReplyStateModel replyStateModel = this.model;
        if (replyStateModel == null ? replyEpoxyModel.model != null : !replyStateModel.equals(replyEpoxyModel.model)) {
            return false;
        }
        return true;
    }

    /**
     * Binding without a previous model always pushes the state model into the view.
     */
    @Override
    public final void g(Object obj) {
        ((ReplyItemView) obj).setModel(this.model);
    }

    @Override
    public final void h(Object obj, EpoxyModel epoxyModel) {
        ReplyItemView replyItemView = (ReplyItemView) obj;
        // With no previous model of this type to compare against, the view is updated
        // unconditionally.
        if (!(epoxyModel instanceof ReplyEpoxyModel)) {
            replyItemView.setModel(this.model);
            return;
        }
        ReplyEpoxyModel replyEpoxyModel = (ReplyEpoxyModel) epoxyModel;
        ReplyStateModel replyStateModel = this.model;
        // The view is left alone when both models are null or equal. An old null paired with a new
        // non-null model, or any unequal pair, reaches setModel.
        if (replyStateModel != null) {
            if (replyStateModel.equals(replyEpoxyModel.model)) {
                return;
            }
        } else if (replyEpoxyModel.model == null) {
            return;
        }
        replyItemView.setModel(this.model);
    }

    @Override
    public final int hashCode() {
        // The fixed multiplier mixes the superclass hash with the state model's hash; a null model
        // adds 0.
        int iHashCode = (super.hashCode() * 28629151) + 0;
        ReplyStateModel replyStateModel = this.model;
        return iHashCode + (replyStateModel != null ? replyStateModel.hashCode() : 0);
    }

    @Override
    public final View j(ViewGroup viewGroup) {
        ReplyItemView replyItemView = new ReplyItemView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each item fills the parent's width and
        // sizes its height to its content.
        replyItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return replyItemView;
    }

    @Override
    public final int k() {
        // j builds the view in code, so there is no layout resource and asking for one always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int l(int i, int i2, int i3) {
        // Returns the first argument unchanged, whatever the other two are.
        return i;
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final EpoxyModel n(long j) {
        // Returns this after the superclass call, so the result keeps this model's type.
        super.n(j);
        return this;
    }

    @Override
    public final String toString() {
        return "ReplyViewModel_{model_ReplyStateModel=" + this.model + "}" + super.toString();
    }

    @Override
    public final void w(Object obj) {
        ReplyItemView replyItemView = (ReplyItemView) obj;
    }
}
