package app.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** Epoxy model for the signed-out header, ProfileHeaderPlaceholderView, with its log-in click. */
public final class ProfileHeaderPlaceholderModel extends EpoxyModel<ProfileHeaderPlaceholderView> implements GeneratedModel<ProfileHeaderPlaceholderView> {
    public View.OnClickListener loginOnClick = null;

    public ProfileHeaderPlaceholderModel loginOnClick(View.OnClickListener loginOnClick) {
        onMutation();
        this.loginOnClick = loginOnClick;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ProfileHeaderPlaceholderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ProfileHeaderPlaceholderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(@NonNull ProfileHeaderPlaceholderView view) {
        view.setLoginOnClick(loginOnClick);
    }

    @Override
    public void unbind(@NonNull ProfileHeaderPlaceholderView view) {
        view.setLoginOnClick(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileHeaderPlaceholderModel) || !super.equals(obj)) {
            return false;
        }
        return (loginOnClick == null) == (((ProfileHeaderPlaceholderModel) obj).loginOnClick == null);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + (loginOnClick != null ? 1 : 0);
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        ProfileHeaderPlaceholderView view = new ProfileHeaderPlaceholderView(parent.getContext());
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
        return "ProfileHeaderPlaceholderModel_{}" + super.toString();
    }
}
