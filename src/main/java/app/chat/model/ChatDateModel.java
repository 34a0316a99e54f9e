/*
 * Epoxy model that builds a ChatDateView in code and pushes its single date field into it. A
 * controller adds it through addTo with debug validation, and the pre- and post-bind hooks check
 * that the model was not changed after being added. The bind overload that takes the previous
 * model calls setDate only when the date differs. equals and hashCode fold the date into the base
 * Epoxy state, so diffing sees a changed date as a changed item.
 */
package app.chat.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import ir.cyvimex.widget.chat.ChatDateView;

import java.util.Date;

public final class ChatDateModel extends EpoxyModel implements GeneratedModel<ChatDateView> {
    /**
     * Defaults to null, and bind forwards whatever is set, null included, straight to setDate.
     */
    public Date date = null;

    public ChatDateModel date(Date date) {
        // onMutation runs before the write so Epoxy can reject changes to a model that is already
        // part of a built list.
        onMutation();
        this.date = date;
        return this;
    }

    /**
     * These id overrides only narrow the return type, so chained setter calls keep the
     * ChatDateModel type.
     */
    @Override
    public ChatDateModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ChatDateView object, final int position) {
        // The check compares against state captured when the model was added, so equals and
        // hashCode must cover every bound field.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ChatDateView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public View buildView(ViewGroup parent) {
        final var context = parent.getContext();
        // Throws at once if the parent hands back a null context, instead of failing later inside
        // the view constructor.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        final var result = new ChatDateView(context, null, 6);

        // Full-width, content-height params make the date row span the list regardless of the
        // parent layout type.
        result.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return result;
    }

    @Override
    public void bind(final Object object) {
        ((ChatDateView) object).setDate(date);
    }

    @Override
    public void bind(final Object object,
        final EpoxyModel previousModel) {
        ChatDateView view = (ChatDateView) object;
        // A previous model of another type has nothing comparable, so the view is fully rebound.
        if (!(previousModel instanceof ChatDateModel)) {
            view.setDate(date);
            return;
        }
        ChatDateModel that = (ChatDateModel) previousModel;
        // Null-safe compare: both null skips the update; previous null and new date set, or the
        // reverse, calls setDate.
        if ((date != null ? !date.equals(that.date)
            : that.date != null)) {
            view.setDate(date);
        }
    }

    @Override
    public void unbind(final Object object) {}

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatDateModel)) {
            return false;
        }
        // The base comparison covers Epoxy's own state such as the id, so two models with equal
        // dates but different ids are not equal.
        if (!super.equals(o)) {
            return false;
        }
        ChatDateModel that = (ChatDateModel) o;
        if ((date != null ? !date.equals(that.date) : that.date != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // A null date adds 0, so the hash then equals the base hash times the multiplier.
        result = result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChatDateViewModel_{"
            + "date_Date=" + date
            + "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ChatDateModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returning the full span count makes the item take a whole row in a grid layout.
        return width;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
