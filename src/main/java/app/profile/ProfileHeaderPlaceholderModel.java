package app.profile;

import android.view.View;
import android.view.ViewGroup;

import app.chat.conversation.ToolbarProfileClickListener;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

/**
 * Equality and diffing track only whether loginOnClick is set, not which listener it is. Replacing
 * one non-null listener with another counts as no change, so h leaves the earlier listener on the
 * view.
 */
public final class ProfileHeaderPlaceholderModel extends v_2<ProfileHeaderPlaceholderView> implements E_2<ProfileHeaderPlaceholderView> {
    public ToolbarProfileClickListener loginOnClick = null;

    @Override
    public final void a(int i10, Object obj) {
        x(i10, "The model was changed during the bind call.");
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
        if (!(obj instanceof ProfileHeaderPlaceholderModel) || !super.equals(obj)) {
            return false;
        }
        ProfileHeaderPlaceholderModel profileHeaderPlaceholderModel = (ProfileHeaderPlaceholderModel) obj;
        return (this.loginOnClick == null) == (profileHeaderPlaceholderModel.loginOnClick == null);
    }

    @Override
    public final void g(Object obj) {
        ((ProfileHeaderPlaceholderView) obj).setLoginOnClick(this.loginOnClick);
    }

    @Override
    public final void h(Object obj, v_2 previousModel) {
        ProfileHeaderPlaceholderView profileHeaderPlaceholderView = (ProfileHeaderPlaceholderView) obj;
        if (!(previousModel instanceof ProfileHeaderPlaceholderModel)) {
            profileHeaderPlaceholderView.setLoginOnClick(this.loginOnClick);
            return;
        }
        ProfileHeaderPlaceholderModel profileHeaderPlaceholderModel = (ProfileHeaderPlaceholderModel) previousModel;
        ToolbarProfileClickListener toolbarProfileClickListener = this.loginOnClick;
        // The listener is set again only when it switched between null and non-null.
        if ((toolbarProfileClickListener == null) != (profileHeaderPlaceholderModel.loginOnClick == null)) {
            profileHeaderPlaceholderView.setLoginOnClick(toolbarProfileClickListener);
        }
    }

    @Override
    public final int hashCode() {
        // Adds 1 when a listener is set and 0 otherwise, matching equals, which ignores the
        // listener's identity.
        return (super.hashCode() * 28629151) + (this.loginOnClick != null ? 1 : 0);
    }

    @Override
    public final View j(ViewGroup viewGroup) {
        ProfileHeaderPlaceholderView profileHeaderPlaceholderView = new ProfileHeaderPlaceholderView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        profileHeaderPlaceholderView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return profileHeaderPlaceholderView;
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
    public final v_2<ProfileHeaderPlaceholderView> n(long j10) {
        super.n(j10);
        return this;
    }

    @Override
    public final String toString() {
        return "ProfileHeaderPlaceholderViewModel_{loginOnClick_OnClickListener=" + this.loginOnClick + "}" + super.toString();
    }

    /**
     * Unbinding clears the listener so a recycled view no longer calls it.
     */
    @Override
    public final void w(Object obj) {
        ((ProfileHeaderPlaceholderView) obj).setLoginOnClick(null);
    }
}
