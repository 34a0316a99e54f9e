/*
 * Epoxy model for a profile header row built in code. Fluent setters store the avatar URL, full
 * name, status and bio, bind copies them into the view, and post-bind renders them with Glide and
 * text views. Setters must be called before the model is added to a controller, because the
 * inherited checks reject later changes. equals and hashCode cover all four fields plus the base
 * model state, so diffing rebinds only when one of them differs.
 */
package app.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.bumptech.glide.Glide;

import ir.cyvimex.app.R;

import kotlin.text.StringsKt;

public final class ProfileHeaderModel extends EpoxyModel<ProfileHeaderView> implements GeneratedModel<ProfileHeaderView> {
    /**
     * All four fields start null, and a null value is passed through to the view as is.
     */
    public String avatarUrl = null;
    public String fullName = null;
    public String status = null;
    public String bio = null;

    /**
     * onMutation runs before the assignment, so a change to a model already added to a controller
     * is rejected before any state changes.
     */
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
    public final void handlePostBind(ProfileHeaderView obj, int i10) {
        ProfileHeaderView profileHeaderView = obj;
        // Runs after bind, so the view's getters already return this model's values; the check
        // throws if the model changed during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
        // The placeholder drawable shows while Glide loads the avatar URL into the avatar image.
        Glide.with(profileHeaderView).load(profileHeaderView.getAvatarUrl()).placeholder(R.drawable.image_loading_placeholder).into(profileHeaderView.binding.avatarImage);
        profileHeaderView.binding.fullNameText.setText(profileHeaderView.getFullName());
        profileHeaderView.binding.statusText.setText(profileHeaderView.getStatus());
        profileHeaderView.binding.bioText.setText(profileHeaderView.getBio());
        AppCompatTextView appCompatTextView = profileHeaderView.binding.bioText;
        String str = profileHeaderView.getBio();
        // A null or blank bio hides the bio text entirely; for example a bio of three spaces gives
        // GONE, while any visible character gives VISIBLE.
        appCompatTextView.setVisibility((str == null || StringsKt.isBlank(str)) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ProfileHeaderView obj, int i10) {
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
        // The base model's equals must also pass, so two models with the same fields but different
        // base state are unequal.
        if (!(obj instanceof ProfileHeaderModel) || !super.equals(obj)) {
            return false;
        }
        ProfileHeaderModel profileHeaderModel = (ProfileHeaderModel) obj;
        String str = this.avatarUrl;
        // Each field comparison is null-safe: two nulls match, and null against any string does
        // not.
        if (str == null ? profileHeaderModel.avatarUrl != null : !str.equals(profileHeaderModel.avatarUrl)) {
            return false;
        }
        String str2 = this.fullName;
        if (str2 == null ? profileHeaderModel.fullName != null : !str2.equals(profileHeaderModel.fullName)) {
            return false;
        }
        String str3 = this.status;
        if (str3 == null ? profileHeaderModel.status != null : !str3.equals(profileHeaderModel.status)) {
            return false;
        }
        String str4 = this.bio;
        String str5 = profileHeaderModel.bio;
        return str4 == null ? str5 == null : str4.equals(str5);
    }

    @Override
    public final void bind(ProfileHeaderView obj) {
        ProfileHeaderView profileHeaderView = obj;
        // A full bind pushes every field into the view, nulls included.
        profileHeaderView.setAvatarUrl(this.avatarUrl);
        profileHeaderView.setBio(this.bio);
        profileHeaderView.setFullName(this.fullName);
        profileHeaderView.setStatus(this.status);
    }

    @Override
    public final void bind(ProfileHeaderView obj, EpoxyModel<?> previousModel) {
        ProfileHeaderView profileHeaderView = obj;
        // A previous model of another type gives nothing to compare against, so every field is
        // set.
        if (!(previousModel instanceof ProfileHeaderModel)) {
            profileHeaderView.setAvatarUrl(this.avatarUrl);
            profileHeaderView.setBio(this.bio);
            profileHeaderView.setFullName(this.fullName);
            profileHeaderView.setStatus(this.status);
            return;
        }
        // Only fields whose value changed are pushed; for example a previous status "away" and a
        // new status "away" skips setStatus, while "away" to null calls it with null.
        ProfileHeaderModel profileHeaderModel = (ProfileHeaderModel) previousModel;
        String str = this.avatarUrl;
        if ((str == null) != (profileHeaderModel.avatarUrl == null) || (str != null && !str.equals(profileHeaderModel.avatarUrl))) {
            profileHeaderView.setAvatarUrl(this.avatarUrl);
        }
        String str2 = this.bio;
        if ((str2 == null) != (profileHeaderModel.bio == null) || (str2 != null && !str2.equals(profileHeaderModel.bio))) {
            profileHeaderView.setBio(this.bio);
        }
        String str3 = this.fullName;
        if ((str3 == null) != (profileHeaderModel.fullName == null) || (str3 != null && !str3.equals(profileHeaderModel.fullName))) {
            profileHeaderView.setFullName(this.fullName);
        }
        String str4 = this.status;
        String str5 = profileHeaderModel.status;
        // The same rule written out: a change in nullness sets the new status, equal or both-null
        // values return early, and any other difference sets it.
        if ((str4 == null) != (str5 == null)) {
            profileHeaderView.setStatus(str4);
        } else {
            if (str4 == null || str4.equals(str5)) {
                return;
            }
            profileHeaderView.setStatus(this.status);
        }
    }

    @Override
    public final int hashCode() {
        // Chains each field into the scaled base hash with factor 31 and 0 for null, so equal
        // models always hash alike.
        int hashCode = super.hashCode() * 28629151;
        String str = this.avatarUrl;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.fullName;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.status;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.bio;
        return hashCode4 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        ProfileHeaderView profileHeaderView = new ProfileHeaderView(viewGroup.getContext());
        // The view fills the parent's width and wraps its content height.
        profileHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return profileHeaderView;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so no layout resource exists and asking for one throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i10, int i11, int i12) {
        // Returns the first argument, the total span count, so the row takes the full width in a
        // grid.
        return i10;
    }

    @Override
    public final int getViewType() {
        // A fixed type of 0 is used because there is no layout resource to derive one from.
        return 0;
    }

    @Override
    public final EpoxyModel<ProfileHeaderView> id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public final String toString() {
        return "ProfileHeaderViewModel_{avatarUrl_String=" + this.avatarUrl + ", fullName_String=" + this.fullName
                + ", status_String=" + this.status + ", bio_String=" + this.bio + "}" + super.toString();
    }

    @Override
    public final void unbind(ProfileHeaderView obj) {
        // Nothing to reset when the view is unbound.
    }
}
