/*
 * One click listener class serving two targets chosen by kind. Zero forwards the click to a
 * DeletePointView's delete listener; any other value casts the target to SupportChatFragment and
 * calls u on the y2.c_2.a result.
 */
package app.reply;

import android.view.View;

import ir.cyvimex.supportchat.SupportChatFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind != 0) {
            final pg.i_2<Object>[] bindingDelegates = SupportChatFragment.bindingDelegates;
            SupportChatFragment fragment = (SupportChatFragment) this.target;
            y2.c_2.a(fragment).u();
            return;
        }

        final View.OnClickListener listener = ((DeletePointView) this.target).onDeleteClick;

        // A view with no delete listener set ignores the click.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
