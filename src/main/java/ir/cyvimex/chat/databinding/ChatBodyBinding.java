/*
 * Binds the chat's message area: bind finds the recycler view and the date view under the framed
 * root and keeps them with it, throwing when either is absent.
 */
package ir.cyvimex.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ir.cyvimex.chat.R;
import ir.cyvimex.widget.OtgRecyclerView;
import ir.cyvimex.widget.chat.ChatDateView;

/** View binding of res/layout/chat_body.xml: the messages and the date over them. */
public final class ChatBodyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final OtgRecyclerView recyclerView;
    @NonNull
    public final ChatDateView dateView;

    /**
     * Private; bind is the only way to build one.
     */
    private ChatBodyBinding(@NonNull FrameLayout rootView, @NonNull OtgRecyclerView recyclerView, @NonNull ChatDateView dateView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.dateView = dateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBodyBinding bind(@NonNull View view) {
        OtgRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ChatDateView dateView = view.findViewById(R.id.dateView);
        if (recyclerView == null || dateView == null) {
            // With both views absent, the message names only recyclerView, the first one checked.
            throw new NullPointerException("Missing required view with ID: " + (recyclerView == null ? "recyclerView" : "dateView"));
        }
        // The root is cast to FrameLayout, so any other root type throws ClassCastException.
        return new ChatBodyBinding((FrameLayout) view, recyclerView, dateView);
    }
}
