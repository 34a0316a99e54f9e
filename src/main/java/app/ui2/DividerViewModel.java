package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ir.cyvimex.widget.DividerView;

import java.util.Objects;

/**
 * Epoxy model for a DividerView. Without a side margin both ends are inset by 16dp; a side margin
 * (in pixels) sets both insets.
 */
public final class DividerViewModel extends EpoxyModel<DividerView> implements GeneratedModel<DividerView> {
    public Integer sideMargin = null;

    public DividerViewModel sideMargin(Integer sideMargin) {
        onMutation();
        this.sideMargin = sideMargin;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DividerView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DividerView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(@NonNull DividerView view) {
        if (sideMargin != null) {
            view.setInsets(sideMargin);
        } else {
            view.resetInitEndInset();
            view.resetEndInset();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerViewModel) || !super.equals(o)) {
            return false;
        }
        return Objects.equals(sideMargin, ((DividerViewModel) o).sideMargin);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (sideMargin != null ? sideMargin.hashCode() : 0);
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        DividerView view = new DividerView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        return "DividerViewModel_{sideMargin_Integer=" + sideMargin + "}" + super.toString();
    }
}
