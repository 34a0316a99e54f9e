/*
 * Epoxy model for a ChatMessageView driven by one ChatMessageStateModel. model() records in
 * setFields that a value was given, and addTo refuses a model where it never was. bind hands the
 * state to the view with setModel, and handlePostBind then reads it back from the view to fill
 * text, avatar, time, read icon, bubble colour and tails, and layout direction. The post-bind
 * styling therefore depends on setModel having run first in the bind step.
 */
package app.chat.model;

import app.chat.databinding.ChatMessageBinding;
import app.util.date.JalaliDate;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

public final class ChatMessageModel2 extends EpoxyModel implements GeneratedModel<ChatMessageView> {
    public ChatMessageStateModel model;

    /**
     * Bit 0 means model() was called; calling it with null still sets the bit and passes the addTo
     * check.
     */
    public final BitSet setFields = new BitSet(1);

    public ChatMessageModel2 model(ChatMessageStateModel model) {
        setFields.set(0);
        onMutation();
        this.model = model;
        return this;
    }

    @Override
    public ChatMessageModel2 id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ChatMessageView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ChatMessageView object, final int position) {
        ChatMessageView view = object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ChatMessageBinding binding = view.getBinding();
        // Every value below comes from view.getModel(), not this.model. When bind skipped setModel
        // because the states were equal, the view still holds an equal state.
        binding.messageText.setText(view.getModel().getMessage());
        ShapeableImageView avatar = binding.avatar;
        boolean showAvatar = view.getModel().isHeadMessage();
        // A hidden avatar keeps its space (INVISIBLE).
        avatar.setVisibility(!showAvatar ? View.INVISIBLE : View.VISIBLE);
        // Only head messages load an image; other rows skip the load and rely on the INVISIBLE
        // avatar above.
        if (view.getModel().isHeadMessage()) {
            Glide.with(view).load(view.getModel().getAvatarUrl()).placeholder(2131165598).into(avatar);
        }
        JalaliDate time = view.getModel().getDate();
        ChatBubbleDrawable bubble = null;
        // Hour and minute texts are joined with a colon, for example "9" and "05" give "9:05". A
        // null date yields null text, which clears the time view.
        String timeText = time != null ? time.getHourText() + ":" + time.getMinuteText() : null;
        TextView timeView = binding.timeText;
        timeView.setText(timeText);
        // The read flag picks one of two drawables, fetched on every post-bind.
        Drawable statusIcon = ContextCompat.getDrawable(view.getContext(), view.getModel().isRead() ? 2131165410 : 2131165520);
        // The status icon is only shown on own messages.
        timeView.setCompoundDrawablesRelativeWithIntrinsicBounds(!view.getModel().isMine() ? null : statusIcon, null, null, null);
        // isForHost selects between two colour resources; the value is resolved to a colour only
        // when a bubble is present.
        int colorRes = view.getModel().isForHost() ? 2131034377 : 2131034364;
        Drawable background = binding.bubbleContainer.getBackground();
        // Colour and tails are applied only when the container background is a ChatBubbleDrawable;
        // any other background is left untouched.
        if (background instanceof ChatBubbleDrawable) {
            bubble = (ChatBubbleDrawable) background;
        }
        if (bubble != null) {
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            // The colour is set both through setColor and directly on the paint, and
            // invalidateSelf after each change redraws the drawable.
            bubble.setColor(color);
            bubble.paint.setColor(color);
            bubble.invalidateSelf();
            // Tails only appear on head messages: own ones get the right tail, others the left. A
            // non-head message clears both.
            bubble.setRightTail(view.getModel().isHeadMessage() && view.getModel().isMine());
            bubble.invalidateSelf();
            bubble.setLeftTail(view.getModel().isHeadMessage() && !view.getModel().isMine());
            bubble.invalidateSelf();
        }
        // Own messages are laid out right-to-left.
        view.setLayoutDirection(view.getModel().isMine() ? 1 : 0);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the base add and debug validation, so a model missing its state
        // fails as soon as it is added.
        if (!setFields.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        final var result = new ChatMessageView(parent.getContext());

        result.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return result;
    }

    @Override
    public void bind(final Object object) {
        ((ChatMessageView) object).setModel(model);
    }

    @Override
    public void bind(final Object object,
        final EpoxyModel previousModel) {
        ChatMessageView view = (ChatMessageView) object;
        if (!(previousModel instanceof ChatMessageModel2)) {
            view.setModel(model);
            return;
        }
        ChatMessageModel2 that = (ChatMessageModel2) previousModel;
        // Same null-safe compare as equals: unchanged state skips setModel and keeps the view's
        // current state.
        if ((model != null ? !model.equals(that.model) : that.model != null)) {
            view.setModel(model);
        }
    }

    @Override
    public void unbind(final Object object) {}

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatMessageModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChatMessageModel2 that = (ChatMessageModel2) o;
        if ((model != null ? !model.equals(that.model) : that.model != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151;
        // A null state adds 0 to the scaled base hash.
        result = result + (model != null ? model.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChatMessageViewModel_{"
            + "model_ChatMessageStateModel=" + model
            + "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ChatMessageModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Full span count, so the message occupies a whole grid row.
        return width;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
