/*
 * Binds one message row's views by id and hands them out as fields. bind looks up the four
 * children under the given view and fails if any is absent, and getRoot returns that same view.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.chat.R;

/** View binding of res/layout/chat_message.xml (merged into a ChatMessageView): one message row. */
public final class ChatMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final LinearLayout bubbleContainer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeText;

    private ChatMessageBinding(@NonNull View rootView, @NonNull ShapeableImageView avatar, @NonNull LinearLayout bubbleContainer,
                               @NonNull TextView messageText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bubbleContainer = bubbleContainer;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMessageBinding bind(@NonNull View view) {
        // Each lookup searches the given view and its descendants, so the row's children must
        // already be inflated into it.
        ShapeableImageView avatar = view.findViewById(R.id.avatar);
        LinearLayout bubbleContainer = view.findViewById(R.id.bubbleContainer);
        TextView messageText = view.findViewById(R.id.messageText);
        TextView timeText = view.findViewById(R.id.timeText);
        // One check covers all four lookups, so a layout without any one of these ids fails here
        // rather than at a field's first use.
        if (avatar == null || bubbleContainer == null || messageText == null || timeText == null) {
            throw new NullPointerException("Missing required view in chat_message");
        }
        // The given view itself becomes the root; it is not looked up by id.
        return new ChatMessageBinding(view, avatar, bubbleContainer, messageText, timeText);
    }
}
