package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

import java.util.BitSet;

/**
 * Epoxy model for a FixedHeightView with one attribute, height. Bit 0 of changedFields records
 * whether height was ever set.
 */
public final class SpaceViewModel extends v_2 implements E_2<FixedHeightView> {
    public S_2<SpaceViewModel, FixedHeightView> listener;
    public int height;
    public final BitSet changedFields = new BitSet(1);

    @Override
    public final void a(int position, Object view) {
        FixedHeightView fixedHeightView = (FixedHeightView) view;
        S_2<SpaceViewModel, FixedHeightView> listenerAfterBind = listener;
        if (listenerAfterBind != null) {
            listenerAfterBind.a(this, fixedHeightView, position);
        }
        // Runs after the listener call. The message refers to changes made during the bind itself.
        x(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object view) {
        FixedHeightView fixedHeightView = (FixedHeightView) view;
        x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(q_2 c) {
        c.addInternal(this);
        d(c);
    }

    public final SpaceViewModel setHeight(int height) {
        // Height is marked as set first. g and h copy height to the view only when this bit is on.
        changedFields.set(0);
        r();
        this.height = height;
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpaceViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpaceViewModel that = (SpaceViewModel) o;
        // Listeners are compared only by presence, never by identity, which matches hashCode.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        return true;
    }

    @Override
    public final void g(Object view) {
        FixedHeightView fixedHeightView = (FixedHeightView) view;
        // An unset height always binds as 0, never as the field's current value.
        if (changedFields.get(0)) {
            fixedHeightView.fixedHeight = height;
        } else {
            fixedHeightView.fixedHeight = 0;
        }
    }

    @Override
    public final void h(Object view, v_2 previousModel) {
        FixedHeightView fixedHeightView = (FixedHeightView) view;
        // With no earlier SpaceViewModel to compare against, this binds in full, the same way g
        // does.
        if (!(previousModel instanceof SpaceViewModel)) {
            if (changedFields.get(0)) {
                fixedHeightView.fixedHeight = height;
            } else {
                fixedHeightView.fixedHeight = 0;
            }
            return;
        }
        SpaceViewModel that = (SpaceViewModel) previousModel;
        // The view is written only when something differs: a new height, or a height the previous
        // model set and this one does not.
        if (changedFields.get(0)) {
            if (height != that.height) {
                fixedHeightView.fixedHeight = height;
            }
        } else if (that.changedFields.get(0)) {
            fixedHeightView.fixedHeight = 0;
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (listener != null ? 1 : 0);
        // 923521 is 31 to the fourth power (961 × 961).
        result = 923521 * result + height;
        return result;
    }

    @Override
    public final View j(ViewGroup parent) {
        Context context = parent.getContext();
        ig.k_2.f(context, "context");
        FixedHeightView root = new FixedHeightView(context, null, 0);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        root.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return root;
    }

    @Override
    public final int k() {
        // Views are built in code by j, so there is no layout resource id.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int l(int totalSpanCount, int position, int itemCount) {
        // Every position takes all spans.
        return totalSpanCount;
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final v_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
    public final String toString() {
        return "SpaceViewModel_{height_Int=" + height + "}" + super.toString();
    }

    @Override
    public final void w(Object view) {
        FixedHeightView fixedHeightView = (FixedHeightView) view;
    }
}
