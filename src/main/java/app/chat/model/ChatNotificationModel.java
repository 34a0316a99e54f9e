/*
 * Epoxy model that builds a ChatMessageTextView styled as small, bold, centred, padded text and
 * sets its one CharSequence message. buildView fixes all styling once per view, while bind and the
 * diffing bind only call setMessage. equals and hashCode combine the message with the base Epoxy
 * state, so a changed text makes the item count as changed. Unlike its siblings, it offers an
 * id(CharSequence) overload without a numeric part.
 */
package app.chat.model;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.common.DisplayExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChatNotificationModel extends EpoxyModel implements GeneratedModel<ChatMessageTextView> {
    /**
     * Defaults to null; bind passes it to setMessage unchanged.
     */
    public CharSequence message = null;

    public ChatNotificationModel message(CharSequence message) {
        onMutation();
        this.message = message;
        return this;
    }

    @Override
    public ChatNotificationModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ChatMessageTextView object, final int position) {
        // The check compares against state captured at add time, so mutating message after adding
        // is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ChatMessageTextView object, final int position) {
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
        // Fails fast on a null context before it reaches the view constructor.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        final var result = new ChatMessageTextView(context, null, 0);
        // These params are replaced at the end of buildView by MarginLayoutParams of the same
        // size, which is what the view keeps.
        result.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        result.setGravity(Gravity.CENTER);
        // Text size is given in sp, so it scales with the user's font setting.
        result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        // 24dp left and right, 8dp top and bottom, each converted to whole pixels.
        result.setPadding(DisplayExtensionsKt.dpToPxInt(24), DisplayExtensionsKt.dpToPxInt(8), DisplayExtensionsKt.dpToPxInt(24), DisplayExtensionsKt.dpToPxInt(8));
        // Style 1 is Typeface.BOLD; the current typeface family is kept and only the style
        // changes.
        result.setTypeface(result.getTypeface(), 1);
        // The text colour is resolved from a colour resource with this view's context.
        result.setTextColor(ContextCompat.getColor(context, 2131034358));

        result.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return result;
    }

    @Override
    public void bind(final Object object) {
        ((ChatMessageTextView) object).setMessage(message);
    }

    @Override
    public void bind(final Object object,
        final EpoxyModel previousModel) {
        ChatMessageTextView view = (ChatMessageTextView) object;
        if (!(previousModel instanceof ChatNotificationModel)) {
            view.setMessage(message);
            return;
        }
        ChatNotificationModel that = (ChatNotificationModel) previousModel;
        // CharSequence equality is whatever the runtime class defines. Two Strings with the same
        // text count as equal and skip setMessage.
        if ((message != null ? !message.equals(that.message) : that.message != null)) {
            view.setMessage(message);
        }
    }

    @Override
    public void unbind(final Object object) {}

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatNotificationModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChatNotificationModel that = (ChatNotificationModel) o;
        // Same null-safe rule as the diffing bind: both null counts as equal.
        if ((message != null ? !message.equals(that.message) : that.message != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // A null message adds 0 to the scaled base hash.
        result = result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChatNotificationViewModel_{"
            + "message_CharSequence=" + message
            + "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ChatNotificationModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // The item takes the full span count, filling its row.
        return width;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
