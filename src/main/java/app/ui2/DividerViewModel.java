/*
 * An Epoxy model that builds a DividerView in code, spanning the full row, and sets its insets
 * from three property bits and an optional sideMargin. bindDivider runs the full bind. A rebind
 * against a previous DividerViewModel writes only what differs between the two models' bits and
 * margins. Equality and hashing depend on super and sideMargin only.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import ir.cyvimex.widget.DividerView;
import java.util.BitSet;
import java.util.Objects;

public final class DividerViewModel extends EpoxyModel implements GeneratedModel<DividerView> {
    /**
     * Bit 0 marks sideMargin as set, bit 1 decides the init-end inset and bit 2 the end inset.
     * equals and hashCode ignore these bits, so two models with the same sideMargin but different
     * bits compare equal.
     */
    public final BitSet changedProps = new BitSet(3);
    public Integer sideMargin = null;

    public DividerViewModel sideMargin(Integer sideMargin) {
        // onMutation runs before the assignment, so a mutation Epoxy rejects leaves sideMargin as
        // it was. Passing null still sets bit 0, and bindDivider then makes no margin write.
        changedProps.set(0);
        onMutation();
        this.sideMargin = sideMargin;
        return this;
    }

    @Override
    public final void handlePostBind(DividerView target, int position) {
        DividerView dividerView = target;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, DividerView target, int position) {
        DividerView dividerView = target;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object target) {
        bindDivider(
                (DividerView) target);
    }

    /**
     * Binds against the previously bound model. A margin is reset when the previous model
     * marked it and this one does not; a sideMargin that is dropped or newly null falls back to
     * the full bind. sideMargin is written only when this model marks it and
     * either the previous model did not or the values differ.
     */
    @Override
    public final void bind(Object target, EpoxyModel previousModel) {
        // A previous model of another class, or null, leads to a full bindDivider. For example, if
        // both models marked sideMargin with 8, nothing is written; if this one has 12, both
        // insets are set to 12.
        DividerView dividerView = (DividerView) target;
        if (!(previousModel instanceof DividerViewModel)) {
            bindDivider(dividerView);
        } else {
            DividerViewModel dividerViewModel = (DividerViewModel) previousModel;
            if (!this.changedProps.get(2)) {
                if (dividerViewModel.changedProps.get(2)) {
                    dividerView.resetEndInset();
                }
            }
            if (!this.changedProps.get(1)) {
                if (dividerViewModel.changedProps.get(1)) {
                    dividerView.resetInitEndInset();
                }
            }
            if (this.changedProps.get(0)) {
                if (!dividerViewModel.changedProps.get(0) || !Objects.equals(this.sideMargin, dividerViewModel.sideMargin)) {
                    Integer margin = this.sideMargin;
                    if (margin != null) {
                        dividerView.setInitEndInset(margin);
                        dividerView.setEndInset(margin);
                    } else {
                        bindDivider(dividerView);
                    }
                }
            } else if (dividerViewModel.changedProps.get(0)) {
                bindDivider(dividerView);
            }
        }
    }

    /**
     * Bits 2 and 1 set the end and init-end insets to 0 when set and reset them when clear. A
     * non-null sideMargin marked by bit 0 then overwrites both. Example: only bit 1 set gives a
     * reset end inset and an init-end inset of 0.
     */
    public final void bindDivider(DividerView dividerView) {
        if (this.changedProps.get(2)) {
            dividerView.setEndInset(0);
        } else {
            dividerView.resetEndInset();
        }
        if (this.changedProps.get(1)) {
            dividerView.setInitEndInset(0);
        } else {
            dividerView.resetInitEndInset();
        }
        // A marked null margin leaves the insets as the two steps above left them.
        if (this.changedProps.get(0)) {
            Integer margin = this.sideMargin;
            if (margin != null) {
                dividerView.setInitEndInset(margin);
                dividerView.setEndInset(margin);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DividerViewModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        DividerViewModel dividerViewModel = (DividerViewModel) other;
        Integer margin = this.sideMargin;
        // The comparison handles null: two null margins are equal, while null against 4 is not.
        if (margin != null ? !margin.equals(dividerViewModel.sideMargin) : dividerViewModel.sideMargin != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The int multiplications may overflow and wrap. Equal models still hash alike because
        // their inputs are the same, and a null margin adds 0.
        int hashCode = super.hashCode() * 28629151;
        Integer margin = this.sideMargin;
        return (hashCode + (margin != null ? margin.hashCode() : 0)) * 961;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        DividerView dividerView = new DividerView(viewGroup.getContext());
        dividerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return dividerView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the divider take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(Object target) {
        DividerView dividerView = (DividerView) target;
    }

    @Override
    public final String toString() {
        return "DividerViewModel_{sideMargin_Integer=" + this.sideMargin + ", startMargin_Int=0, endMargin_Int=0}" + super.toString();
    }
}
