package app.version;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ir.cyvimex.widget.version.VersionView;

import java.util.Objects;

/** Epoxy model for a VersionView: the app's version name. */
public final class VersionViewModel extends EpoxyModel<VersionView> implements GeneratedModel<VersionView> {
    public String versionName = null;

    public VersionViewModel versionName(String versionName) {
        onMutation();
        this.versionName = versionName;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, VersionView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(VersionView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(@NonNull VersionView view) {
        view.setVersionName(versionName);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VersionViewModel) || !super.equals(o)) {
            return false;
        }
        return Objects.equals(versionName, ((VersionViewModel) o).versionName);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (versionName != null ? versionName.hashCode() : 0);
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        VersionView view = new VersionView(parent.getContext());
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
        return "VersionViewModel_{versionName_String=" + versionName + "}" + super.toString();
    }
}
