package app.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

/** Epoxy model for the signed-in user's ProfileHeaderView. */
public final class ProfileHeaderModel extends EpoxyModel<ProfileHeaderView> implements GeneratedModel<ProfileHeaderView> {
    public String avatarUrl = null;
    public String fullName = null;
    public String status = null;
    public String bio = null;

    public ProfileHeaderModel avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public ProfileHeaderModel fullName(String fullName) {
        onMutation();
        this.fullName = fullName;
        return this;
    }

    public ProfileHeaderModel status(String status) {
        onMutation();
        this.status = status;
        return this;
    }

    public ProfileHeaderModel bio(String bio) {
        onMutation();
        this.bio = bio;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ProfileHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ProfileHeaderView view, int position) {
        // The avatar and texts are written from the view's fields, which bind filled.
        view.afterPropsSet();
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(@NonNull ProfileHeaderView view) {
        view.setAvatarUrl(avatarUrl);
        view.setBio(bio);
        view.setFullName(fullName);
        view.setStatus(status);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileHeaderModel) || !super.equals(obj)) {
            return false;
        }
        ProfileHeaderModel that = (ProfileHeaderModel) obj;
        return Objects.equals(avatarUrl, that.avatarUrl) && Objects.equals(fullName, that.fullName)
                && Objects.equals(status, that.status) && Objects.equals(bio, that.bio);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), avatarUrl, fullName, status, bio);
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        ProfileHeaderView view = new ProfileHeaderView(parent.getContext());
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
        return "ProfileHeaderModel_{avatarUrl_String=" + avatarUrl + ", fullName_String=" + fullName + ", status_String=" + status + ", bio_String=" + bio + "}" + super.toString();
    }
}
