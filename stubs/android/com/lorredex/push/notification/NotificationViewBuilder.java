package com.lorredex.push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.util.List;

import ir.cyvimex.app.R;

/**
 * Part of the stand-in for the second push SDK's custom notification views (no registry serves the
 * SDK): fills the layout push_notification_view with the title (in the notification's colour, when
 * it has one), the text, the large icon, the media picture and one button per action.
 */
abstract class NotificationViewBuilder {
    protected final Context context;
    private int color;
    private CharSequence title;
    private CharSequence text;
    private Icon largeIcon;
    private Bitmap media;
    private List<NotificationCompat.Action> actions;

    NotificationViewBuilder(Context context) {
        this.context = context;
    }

    void setColor(int color) {
        this.color = color;
    }

    void setTitle(CharSequence title) {
        this.title = title;
    }

    void setText(CharSequence text) {
        this.text = text;
    }

    void setLargeIcon(Icon largeIcon) {
        this.largeIcon = largeIcon;
    }

    void setMedia(Bitmap media) {
        this.media = media;
    }

    void setActions(List<NotificationCompat.Action> actions) {
        this.actions = actions;
    }

    RemoteViews build(boolean showMedia) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.push_notification_view);
        views.setTextViewText(R.id.push_title, title);
        views.setTextViewText(R.id.push_text, text);
        if (color != NotificationCompat.COLOR_DEFAULT) views.setTextColor(R.id.push_title, color);
        if (largeIcon != null) {
            views.setImageViewIcon(R.id.push_large_icon, largeIcon);
            views.setViewVisibility(R.id.push_large_icon, View.VISIBLE);
        }
        if (showMedia && media != null) {
            views.setImageViewBitmap(R.id.push_media, media);
            views.setViewVisibility(R.id.push_media, View.VISIBLE);
        }
        if (actions != null) {
            for (NotificationCompat.Action action : actions) {
                RemoteViews button = new RemoteViews(context.getPackageName(), R.layout.push_notification_action);
                button.setTextViewText(R.id.push_action, action.getTitle());
                if (action.getActionIntent() != null) button.setOnClickPendingIntent(R.id.push_action, action.getActionIntent());
                views.addView(R.id.push_actions, button);
            }
        }
        return views;
    }
}
