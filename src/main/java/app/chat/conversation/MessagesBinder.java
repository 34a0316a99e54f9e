/*
 * Runs a composable block with an index and then sets flags on the composer. It also casts a
 * placeholder model and view and passes them to MessagesController.onErrorMiniRetryClick.
 */
package app.chat.conversation;

import android.view.View;

import app.compose2.PlaceholderViewModel_;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import compose.Composer;
import compose.RoomsListEvents;

import ir.cyvimex.chat.MessagesController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import runtime.ComposableBlock;

public final class MessagesBinder implements U_2 {
    public static void bindWithIndex(int index, ComposableBlock content, RoomsListEvents roomsListEvents, Composer composer, int flags) {
        // The content is invoked before updateFlags, so the flags land on the composer only after
        // the block has run.
        content.invoke(roomsListEvents, composer, index);
        composer.updateFlags(flags);
    }

    @Override
    public final void d(v_2 model, Object parent, View view, int position) {
        PlaceholderViewModel_ placeholderViewModel_ = (PlaceholderViewModel_) model;
        MessagesController.onErrorMiniRetryClick(placeholderViewModel_, (PlaceholderView) parent, view, position);
    }
}
