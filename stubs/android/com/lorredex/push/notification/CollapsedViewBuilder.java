package com.lorredex.push.notification;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.List;

/**
 * Stand-in for the second push SDK's collapsed custom notification view (no registry serves the
 * SDK): colour (c), title (a), text (e), large icon (d), actions (f); b() makes the view, without
 * the media picture.
 */
public class CollapsedViewBuilder extends NotificationViewBuilder {
    public CollapsedViewBuilder(Context context) {
        super(context);
    }

    public void c(int color) {
        setColor(color);
    }

    public void a(CharSequence title) {
        setTitle(title);
    }

    public void e(CharSequence text) {
        setText(text);
    }

    public void d(Icon largeIcon) {
        setLargeIcon(largeIcon);
    }

    public void f(List<NotificationCompat.Action> actions) {
        setActions(actions);
    }

    public RemoteViews b() {
        return build(false);
    }
}
