/*
 * Listens for clicks and passes each one to the reply thread view's onReplyClick, read at click
 * time, so a listener set later still gets clicks and a null one drops them.
 */
package app.reply;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {

    public final ReplyThreadView view;

    public ClickForwarder(ReplyThreadView replyThreadView) {
        this.view = replyThreadView;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener onClickListener = this.view.onReplyClick;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
