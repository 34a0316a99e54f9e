package app.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;
import com.bumptech.glide.j_2;

import images.ImageLoader;

import text.StringUtils;

public final class ProfileHeaderModel extends v_2<ProfileHeaderView> implements E_2<ProfileHeaderView> {
    public String avatarUrl = null;
    public String fullName = null;
    public String status = null;
    public String bio = null;

    @Override
    public final void a(int i10, Object obj) {
        // The avatar and texts are read from the view's own fields, which the setters in g and h
        // fill, not from this model. The avatar load uses a fixed placeholder resource.
        ProfileHeaderView profileHeaderView = (ProfileHeaderView) obj;
        x(i10, "The model was changed during the bind call.");
        ((j_2) ImageLoader.with(profileHeaderView).n(profileHeaderView.avatarUrl).i(2131165598)).B(profileHeaderView.binding.avatarImage);
        profileHeaderView.binding.fullNameText.setText(profileHeaderView.fullName);
        profileHeaderView.binding.statusText.setText(profileHeaderView.status);
        profileHeaderView.binding.bioText.setText(profileHeaderView.bio);
        AppCompatTextView appCompatTextView = profileHeaderView.binding.bioText;
        String str = profileHeaderView.bio;
        // 8 is View.GONE and 0 is View.VISIBLE. A null or blank bio hides the text view so it
        // takes no space.
        appCompatTextView.setVisibility((str == null || StringUtils.isBlank(str)) ? 8 : 0);
    }

    @Override
    public final void b(int i10, Object obj) {
        x(i10, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(q_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProfileHeaderModel) || !super.equals(obj)) {
            return false;
        }
        ProfileHeaderModel profileHeaderModel = (ProfileHeaderModel) obj;
        String str = this.avatarUrl;
        // All four strings are compared null-safely: two nulls are equal, but null and an empty
        // string are not.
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
    public final void g(Object obj) {
        ProfileHeaderView profileHeaderView = (ProfileHeaderView) obj;
        profileHeaderView.setAvatarUrl(this.avatarUrl);
        profileHeaderView.setBio(this.bio);
        profileHeaderView.setFullName(this.fullName);
        profileHeaderView.setStatus(this.status);
    }

    @Override
    public final void h(Object obj, v_2 previousModel) {
        ProfileHeaderView profileHeaderView = (ProfileHeaderView) obj;
        // A previous model of another type gives nothing to compare against, so all four fields
        // are set.
        if (!(previousModel instanceof ProfileHeaderModel)) {
            profileHeaderView.setAvatarUrl(this.avatarUrl);
            profileHeaderView.setBio(this.bio);
            profileHeaderView.setFullName(this.fullName);
            profileHeaderView.setStatus(this.status);
            return;
        }
        ProfileHeaderModel profileHeaderModel = (ProfileHeaderModel) previousModel;
        String str = this.avatarUrl;
        // Each setter runs only when its field changed, including a change to or from null, so
        // unchanged fields are not rebound.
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
        // This is the same change test as the other fields, written as an early return: both null
        // or equal means nothing to update.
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
        // Fields are folded in the order used by equals, with multiplier 31, null counting as 0
        // and overflow wrapping. With all four null the result is super.hashCode() * 28629151 *
        // 29791.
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
    public final View j(ViewGroup viewGroup) {
        ProfileHeaderView profileHeaderView = new ProfileHeaderView(viewGroup.getContext());
        // The view takes full width and wraps its height.
        profileHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return profileHeaderView;
    }

    @Override
    public final int k() {
        // The view is built in code by j, so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int l(int i10, int i11, int i12) {
        return i10;
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final v_2<ProfileHeaderView> n(long j10) {
        super.n(j10);
        return this;
    }

    @Override
    public final String toString() {
        return "ProfileHeaderViewModel_{avatarUrl_String=" + this.avatarUrl + ", fullName_String=" + this.fullName
                + ", status_String=" + this.status + ", bio_String=" + this.bio + "}" + super.toString();
    }

    /**
     * Nothing is reset on unbind, so a recycled view keeps the previous avatar and texts until it
     * is bound again.
     */
    @Override
    public final void w(Object obj) {
        // Nothing to reset when the view is unbound.
    }
}
