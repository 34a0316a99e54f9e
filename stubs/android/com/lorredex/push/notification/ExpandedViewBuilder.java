package com.lorredex.push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.List;

/**
 * Stand-in for the second push SDK's expanded custom notification view (no registry serves the
 * SDK): colour (d), title (b), text (f), media picture (e), large icon (a), actions (g); c() makes
 * the view.
 */
public class ExpandedViewBuilder extends NotificationViewBuilder {
    public ExpandedViewBuilder(Context context) {
        super(context);
    }

    public void d(int color) {
        setColor(color);
    }

    public void b(CharSequence title) {
        setTitle(title);
    }

    public void f(CharSequence text) {
        setText(text);
    }

    public void e(Bitmap media) {
        setMedia(media);
    }

    public void a(Icon largeIcon) {
        setLargeIcon(largeIcon);
    }

    public void g(List<NotificationCompat.Action> actions) {
        setActions(actions);
    }

    public RemoteViews c() {
        return build(true);
    }
}
