/*
 * An Epoxy model that binds a single height to a FixedHeightView it creates in code. setHeight
 * records in changedFields that a height was given, so bind can write 0 when none was. The
 * two-argument bind compares with the previous model and skips the write when nothing differs.
 * onMutation runs before each setter changes state, and handlePreBind and handlePostBind check
 * that the model was not altered after being added. Equality and hashing cover the superclass
 * state, whether listener is set, and height.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public final class SpaceViewModel extends EpoxyModel<FixedHeightView> implements GeneratedModel<FixedHeightView> {
    /**
     * Called after each bind with this model, the view and the position; equals and hashCode only
     * check whether it is null.
     */
    public OnModelBoundListener<SpaceViewModel, FixedHeightView> listener;
    public int height;
    /**
     * Bit 0 is set once setHeight has been called and is never cleared in this class.
     */
    public final BitSet changedFields = new BitSet(1);

    @Override
    public final void handlePostBind(FixedHeightView view, int position) {
        FixedHeightView fixedHeightView = view;
        OnModelBoundListener<SpaceViewModel, FixedHeightView> listenerAfterBind = listener;
        if (listenerAfterBind != null) {
            listenerAfterBind.onModelBound(this, fixedHeightView, position);
        }
        // Runs after listener, so a listener that alters the model fails this validation.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, FixedHeightView view, int position) {
        FixedHeightView fixedHeightView = view;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController c) {
        super.addTo(c);
        addWithDebugValidation(c);
    }

    public OnModelVisibilityStateChangedListener<SpaceViewModel, FixedHeightView> visibilityStateChangedListener;

    /** The listener that the model calls when its view's visibility state changes. */
    public final SpaceViewModel onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceViewModel, FixedHeightView> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FixedHeightView view) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        // The custom listener runs before the superclass handling.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    public final SpaceViewModel setHeight(int height) {
        // The bit is set before onMutation and the assignment, so setting height to 0 still counts
        // as set.
        changedFields.set(0);
        onMutation();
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
        // Listeners are compared only by whether they are null, so two different non-null
        // listeners compare equal.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(FixedHeightView view) {
        FixedHeightView fixedHeightView = view;
        // bind writes 0 when setHeight was never called, so no earlier height is left on the view.
        if (changedFields.get(0)) {
            fixedHeightView.fixedHeight = height;
        } else {
            fixedHeightView.fixedHeight = 0;
        }
    }

    @Override
    public final void bind(FixedHeightView view, EpoxyModel<?> previousModel) {
        FixedHeightView fixedHeightView = view;
        // Without a previous SpaceViewModel, this behaves like the one-argument bind.
        if (!(previousModel instanceof SpaceViewModel)) {
            if (changedFields.get(0)) {
                fixedHeightView.fixedHeight = height;
            } else {
                fixedHeightView.fixedHeight = 0;
            }
            return;
        }
        SpaceViewModel that = (SpaceViewModel) previousModel;
        // Heights 10 then 20 write 20, and equal heights write nothing. Unset now but set before
        // writes 0, and unset both times writes nothing.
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
        // With a super hash of 5 and a listener set, 31*5+1 = 156; a height of 10 then gives
        // 923521*156+10, and int arithmetic wraps on overflow.
        result = 923521 * result + height;
        return result;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        FixedHeightView root = new FixedHeightView(context, null, 0);
        // Full width, with a height that wraps its content.
        root.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected final int getDefaultLayout() {
        // Always throws, because buildView supplies the view instead of a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the full span count, so the model fills a whole grid row.
        return totalSpanCount;
    }

    @Override
    protected final int getViewType() {
        return 0;
    }

    @Override
    public final SpaceViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final SpaceViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final String toString() {
        return "SpaceViewModel_{height_Int=" + height + "}" + super.toString();
    }

    @Override
    public final void unbind(FixedHeightView view) {
        FixedHeightView fixedHeightView = view;
    }
}
