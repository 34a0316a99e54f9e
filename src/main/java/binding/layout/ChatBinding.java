/*
 * Holds the views of a chat layout, a recycler and a date view. getRoot returns the recycler, so
 * that is the view callers attach.
 */
package binding.layout;

import ir.cyvimex.widget.OtgRecyclerView;
import ir.cyvimex.widget.chat.ChatDateView;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class ChatBinding implements ViewBinding {
    public final OtgRecyclerView recyclerView;
    public final ChatDateView chatDateView;

    public ChatBinding(OtgRecyclerView otgRecyclerView, ChatDateView chatDateView) {
        this.recyclerView = otgRecyclerView;
        this.chatDateView = chatDateView;
    }

    @Override
    public View getRoot() {
        return recyclerView;
    }
}
