/*
 * Binds the chat input row: given its inflated root, it finds the message field and send button
 * and holds them with the root.
 */
package ir.cyvimex.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ir.cyvimex.chat.R;

/** View binding of res/layout/chat_action.xml: the message field and its send button. */
public final class ChatActionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final ImageButton sendButton;

    /**
     * Private, so instances come only from bind, after both views are found.
     */
    private ChatActionBinding(@NonNull LinearLayout container, @NonNull EditText messageInput, @NonNull ImageButton sendButton) {
        this.container = container;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static ChatActionBinding bind(@NonNull View view) {
        EditText messageInput = view.findViewById(R.id.messageInput);
        ImageButton sendButton = view.findViewById(R.id.sendButton);
        // If both views are absent, the message names only messageInput, the first one checked.
        if (messageInput == null || sendButton == null) {
            throw new NullPointerException("Missing required view with ID: " + (messageInput == null ? "messageInput" : "sendButton"));
        }
        // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException.
        return new ChatActionBinding((LinearLayout) view, messageInput, sendButton);
    }
}
