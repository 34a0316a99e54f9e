/*
 * Collects small helpers that share no state: string building, a JSON write followed by a tagged
 * writer call, and daemon timer creation. It also passes a placeholder callback to
 * MessagesController.onErrorRetryClick.
 */
package app.chat.conversation;

import android.view.View;

import app.compose2.PlaceholderViewModel_;

import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.x_2;

import ir.cyvimex.chat.MessagesController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.io.IOException;
import java.util.Timer;

public final class MessagesCallbacks implements U_2, io.sentry.util.g_2.a_2 {
    public static String concatClassName(Class<?> any, String prefix) {
        // The prefix comes first and the class is appended through its toString, so String.class
        // with prefix "x" gives "xclass java.lang.String".
        return new StringBuilder(prefix).append(any).toString();
    }

    public static void writeLongWithTag(long value, JsonAdapter jsonAdapter, x_2 writer, String action) throws IOException {
        // The long is boxed and written through the adapter before action is handed to the writer,
        // so the two writes always happen in this order.
        jsonAdapter.toJson(writer, Long.valueOf(value));
        writer.z(action);
    }

    @Override // io.sentry.util.g_2.a_2
    public final Object b() {
        // Passing true makes the timer thread a daemon, so it does not keep the JVM alive. Each
        // call creates a new Timer and its thread.
        return new Timer(true);
    }

    @Override
    public final void d(v_2 model, Object parent, View view, int position) {
        PlaceholderViewModel_ placeholderViewModel_ = (PlaceholderViewModel_) model;
        MessagesController.onErrorRetryClick(placeholderViewModel_, (PlaceholderView) parent, view, position);
    }
}
