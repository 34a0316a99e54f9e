/*
 * Epoxy model for the profile header shown in place of the real header. It holds only a login
 * click listener, which it passes to the view on bind and clears on unbind. The listener counts in
 * equality only by whether it is set, so diffing treats any two non-null listeners as the same.
 */
package app.profile;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class ProfileHeaderPlaceholderModel extends EpoxyModel<ProfileHeaderPlaceholderView> implements GeneratedModel<ProfileHeaderPlaceholderView> {
    /**
     * Starts null, and a null listener is passed to the view unchanged.
     */
    public View.OnClickListener loginOnClick = null;

    public ProfileHeaderPlaceholderModel loginOnClick(View.OnClickListener loginOnClick) {
        onMutation();
        this.loginOnClick = loginOnClick;
        return this;
    }

    @Override
    public final void handlePostBind(ProfileHeaderPlaceholderView obj, int i10) {
        // Only validation runs after bind; this view needs no extra rendering step.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ProfileHeaderPlaceholderView obj, int i10) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileHeaderPlaceholderModel) || !super.equals(obj)) {
            return false;
        }
        ProfileHeaderPlaceholderModel profileHeaderPlaceholderModel = (ProfileHeaderPlaceholderModel) obj;
        // Only nullness counts: two models with different non-null listeners are equal, and one
        // with a listener never equals one without.
        return (this.loginOnClick == null) == (profileHeaderPlaceholderModel.loginOnClick == null);
    }

    @Override
    public final void bind(ProfileHeaderPlaceholderView obj) {
        obj.setLoginOnClick(this.loginOnClick);
    }

    @Override
    public final void bind(ProfileHeaderPlaceholderView obj, EpoxyModel<?> previousModel) {
        ProfileHeaderPlaceholderView profileHeaderPlaceholderView = obj;
        // Without a previous model of this type, the listener is always set.
        if (!(previousModel instanceof ProfileHeaderPlaceholderModel)) {
            profileHeaderPlaceholderView.setLoginOnClick(this.loginOnClick);
            return;
        }
        ProfileHeaderPlaceholderModel profileHeaderPlaceholderModel = (ProfileHeaderPlaceholderModel) previousModel;
        View.OnClickListener toolbarProfileClickListener = this.loginOnClick;
        // With a previous model of this type, the listener is set only when its nullness changed;
        // for example, replacing one non-null listener with another leaves the view's listener
        // untouched.
        if ((toolbarProfileClickListener == null) != (profileHeaderPlaceholderModel.loginOnClick == null)) {
            profileHeaderPlaceholderView.setLoginOnClick(toolbarProfileClickListener);
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals: adds 1 when the listener is set and 0 otherwise, on top of the scaled
        // base hash.
        return (super.hashCode() * 28629151) + (this.loginOnClick != null ? 1 : 0);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        ProfileHeaderPlaceholderView profileHeaderPlaceholderView = new ProfileHeaderPlaceholderView(viewGroup.getContext());
        profileHeaderPlaceholderView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return profileHeaderPlaceholderView;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i10, int i11, int i12) {
        return i10;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel<ProfileHeaderPlaceholderView> id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public final String toString() {
        return "ProfileHeaderPlaceholderViewModel_{loginOnClick_OnClickListener=" + this.loginOnClick + "}" + super.toString();
    }

    @Override
    public final void unbind(ProfileHeaderPlaceholderView obj) {
        // Clearing the listener on unbind keeps a recycled view from holding this model's click
        // handler.
        obj.setLoginOnClick(null);
    }
}
