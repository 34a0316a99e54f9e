/*
 * Epoxy model that builds a full-width VersionView in code and shows a version name in it. Adding
 * it to a controller runs debug validation, and the pre- and post-bind hooks check that the model
 * was not changed after being added. The plain bind always pushes the name into the view, while
 * the diff-aware bind skips the setter when the previous model held an equal name. Equality and
 * hashing include the name, so the differ treats a changed name as a changed row.
 */
package app.version;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import ir.cyvimex.widget.version.VersionView;

public final class VersionViewModel extends EpoxyModel implements GeneratedModel<VersionView> {
    /**
     * Stays null until set; a null name is passed to the view as is.
     */
    public String versionName = null;

    public VersionViewModel versionName(String versionName) {
        // onMutation runs before the write so Epoxy can detect a change made after the model was
        // added.
        onMutation();
        this.versionName = versionName;
        return this;
    }

    @Override
    public final void handlePostBind(VersionView obj, int i) {
        VersionView versionView = obj;
        // Reports the given message if the model's state no longer matches what it was when added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, VersionView obj, int i) {
        VersionView versionView = obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VersionViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VersionViewModel versionViewModel = (VersionViewModel) o;
        versionViewModel.getClass();
        String str = this.versionName;
        String str2 = versionViewModel.versionName;
        // Null-safe comparison: two null names count as equal, and a null against a non-null name
        // does not.
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(Object obj) {
        ((VersionView) obj).setVersionName(this.versionName);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        VersionView versionView = (VersionView) obj;
        // A previous model of another type gives no name to compare, so the name is always set.
        if (!(previousModel instanceof VersionViewModel)) {
            versionView.setVersionName(this.versionName);
            return;
        }
        VersionViewModel versionViewModel = (VersionViewModel) previousModel;
        String str = this.versionName;
        String str2 = versionViewModel.versionName;
        // Previous "1.2" and current "1.2" return without calling the setter, as do two nulls;
        // previous "1.1" and current "1.2" fall through and set the new name.
        if (str != null) {
            if (str.equals(str2)) {
                return;
            }
        } else if (str2 == null) {
            return;
        }
        versionView.setVersionName(this.versionName);
    }

    @Override
    public final int hashCode() {
        // The parent hash is scaled before the name's hash is added, and a null name adds 0.
        int hashCode = super.hashCode() * 28629151;
        String str = this.versionName;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final void unbind(Object obj) {
        // Unbinding leaves the view untouched.
        VersionView versionView = (VersionView) obj;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        VersionView versionView = new VersionView(context);
        // Width matches the parent and height wraps the content.
        versionView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return versionView;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getDefaultLayout() {
        // The view is built in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count it receives, so the row fills a whole grid row.
        return i;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this so calls can be chained after setting the id.
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "VersionViewModel_{versionName_String=" + this.versionName + "}" + super.toString();
    }
}
