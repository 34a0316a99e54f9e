package app.chat.model;

import Q.A4_2;

import app.chat.databinding.ChatMessageBinding;
import app.util.date.JalaliDate;
import app.util.text.TextJoiner;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;
import com.bumptech.glide.j_2;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

public final class ChatMessageModel2 extends v_2 implements E_2<ChatMessageView> {
    public ChatMessageState model;

    /**
     * Bit 0 records that model was set. c refuses the model without it.
     */
    public final BitSet setFields = new BitSet(1);

    @Override
    public void b(final int position, final Object object) {
        x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void a(final int position, final Object object) {
        ChatMessageView view = (ChatMessageView) object;
        x(position, "The model was changed during the bind call.");
        // Everything below reads the view's own model, not this.model.
        ChatMessageBinding binding = view.binding;
        binding.messageText.setText(view.getModel().message);
        ShapeableImageView avatar = binding.avatar;
        boolean showAvatar = view.getModel().showAvatar;
        // A hidden avatar keeps its space (INVISIBLE).
        avatar.setVisibility(!showAvatar ? 4 : 0);
        // A hidden avatar skips the load, so whatever image it held stays in place.
        if (view.getModel().showAvatar) {
            ((j_2) A4_2.d(view).n(view.getModel().avatarUrl).i(2131165598)).B(avatar);
        }
        JalaliDate time = view.getModel().time;
        BubbleDrawable bubble = null;
        // A null time sets null text, leaving the time label empty.
        String timeText = time != null ? TextJoiner.join(time.hour(), ":", time.minute()) : null;
        TextView timeView = binding.timeText;
        timeView.setText(timeText);
        // isRead picks between the two status icons. The icon is resolved even when it will not be
        // shown.
        Drawable statusIcon = F1.a_2.a_3.b(view.getContext(), view.getModel().isRead ? 2131165410 : 2131165520);
        // The status icon is only shown on own messages.
        timeView.setCompoundDrawablesRelativeWithIntrinsicBounds(!view.getModel().isMine ? null : statusIcon, null, null, null);
        int colorRes = view.getModel().isHighlighted ? 2131034377 : 2131034364;
        Drawable background = binding.messageContainer.getBackground();
        // Color and tails are only applied when the background is a BubbleDrawable. Any other
        // background is left untouched.
        if (background instanceof BubbleDrawable) {
            bubble = (BubbleDrawable) background;
        }
        if (bubble != null) {
            int color = bubble.color = F1.a_2.b(view.getContext(), colorRes);
            bubble.paint.setColor(color);
            bubble.invalidateSelf();
            // Tails need the avatar shown. isMine picks own or other, so at most one tail is on.
            bubble.showOwnTail = view.getModel().showAvatar && view.getModel().isMine;
            bubble.invalidateSelf();
            bubble.showOtherTail = view.getModel().showAvatar && !view.getModel().isMine;
            bubble.invalidateSelf();
        }
        // Own messages are laid out right-to-left.
        view.setLayoutDirection(view.getModel().isMine ? 1 : 0);
    }

    @Override
    public void c(q_2 controller) {
        controller.addInternal(this);
        d(controller);
        // The check runs after addInternal and d. A model without bit 0 has already been added
        // when this throws.
        if (!setFields.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
    }

    @Override
    public View j(ViewGroup parent) {
        final var result = new ChatMessageView(parent.getContext());

        result.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return result;
    }

    @Override
    public void g(final Object object) {
        ((ChatMessageView) object).setModel(model);
    }

    @Override
    public void h(final Object object,
        final v_2 previousModel) {
        ChatMessageView view = (ChatMessageView) object;
        // A previous model of another type cannot be diffed, so the full state is always rebound.
        if (!(previousModel instanceof ChatMessageModel2)) {
            view.setModel(model);
            return;
        }
        ChatMessageModel2 that = (ChatMessageModel2) previousModel;
        // Equal states skip setModel. Null against non-null counts as a change.
        if ((model != null ? !model.equals(that.model) : that.model != null)) {
            view.setModel(model);
        }
    }

    @Override
    public void w(final Object object) {}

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
        // A null model adds 0. Only the superclass part and model take part, the same fields
        // equals compares.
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
    public int k() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public v_2 n(long id) {
        super.n(id);
        return this;
    }

    @Override
    public int l(int width, int height, int position) {
        return width;
    }

    @Override
    public int m() {
        return 0;
    }
}
