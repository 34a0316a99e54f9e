package com.lorredex.push;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for the second push SDK's notification model (its own file is not in the tree and no
 * registry serves the SDK): the type that NotificationHandler's hooks take. It is made from a
 * received cloud message's fields (a Bundle, or the message's data map, kept as a Bundle of
 * strings) or from a realtime PushMessage, and carries the topic, track id, sound and whether it
 * alerts (by default it does; the sound and track id start from the payload's).
 */
public class ChabokNotification {
    private String id;
    private String title;
    private String text;
    private int badge;
    private Bundle extras;
    private PushMessage message;
    private String topicName;
    private String trackId;
    private String sound;
    private boolean alert = true;

    public ChabokNotification(String id, String title, String text, int badge, Bundle extras) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.badge = badge;
        this.extras = extras;
        if (extras != null) {
            this.sound = extras.getString("sound");
            this.trackId = extras.getString("trackId");
        }
    }

    public ChabokNotification(String id, String title, String text, int badge, Map<?, ?> data) {
        this(id, title, text, badge, toBundle(data));
    }

    public ChabokNotification(PushMessage message, int badge) {
        this.message = message;
        this.id = message.getId();
        this.text = message.getBody();
        this.badge = badge;
        this.topicName = message.getChannel();
        this.trackId = message.getTrackId();
        this.sound = message.getSound();
    }

    private static Bundle toBundle(Map<?, ?> data) {
        if (data == null) return null;
        Bundle bundle = new Bundle();
        for (Map.Entry<?, ?> e : data.entrySet()) {
            bundle.putString(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return bundle;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getBadge() {
        return badge;
    }

    public Bundle getExtras() {
        return extras;
    }

    public PushMessage getMessage() {
        return message;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }
}
