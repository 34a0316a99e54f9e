/*
 * Represents one received push message, parsed from a JSON payload by fromJson and written back by
 * toJson, with plain getters and setters for its fields. Parsing sets the id, channel, timestamps,
 * content, flags and notification fields. toJson writes only a subset and leaves out defaults such
 * as false flags. Read and dismiss events are sent through the AdpPushClient singleton by message
 * id.
 */
package com.lorredex.push;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage extends ChabokMessage {

    public String body;
    private JSONObject data;
    /**
     * Absolute expiry in epoch milliseconds; zero means no expiry, and toJson then omits ttl.
     */
    private long expireAt;
    private long createdAt;
    private boolean inApp = false;
    private boolean live = false;
    private boolean stateful = false;
    /**
     * Defaults to true; fromJson stores the inverse of the payload's silent flag.
     */
    private boolean notify = true;
    private String trackId;
    private String senderId;
    private boolean useAsAlert = false;
    private String sound;
    private String alertText;
    private String alertTitle;
    private String sentId;

    private JSONObject notification;

    public PushMessage() {
        super();
    }

    public static PushMessage fromJson(String text, String channelName) {
        PushMessage msg = new PushMessage();
        try {
            JSONObject obj = new JSONObject(text);

            msg.setChannel(channelName);
            // id and createdAt are required: getString and getLong throw if either is missing, and
            // the catch below turns that into an IllegalArgumentException.
            msg.setId(obj.getString("id"));
            if (obj.has("trackId")) msg.setTrackId(obj.getString("trackId"));
            msg.setCreatedAt(obj.getLong("createdAt"));
            // The received time is the local clock at parse time, not a value from the payload.
            msg.setReceivedAt(System.currentTimeMillis());
            msg.setBody(obj.optString("content"));
            msg.setData(obj.optJSONObject("data"));

            long ttl = obj.optLong("ttl", 0L);
            if(ttl > 0) {
                // ttl is in seconds and counts from createdAt; for example, createdAt 1000 with
                // ttl 60 gives expireAt 61000, computed as a long because ttl is long.
                msg.setExpireAt(msg.getCreatedAt() + (1000 * ttl));
            }

            msg.setInApp(obj.optBoolean("inApp"));
            msg.setLive(obj.optBoolean("live"));
            msg.setNotify(!obj.optBoolean("silent", false));
            msg.setStateful(obj.optBoolean("stateful"));
            String publishId = obj.optString("publishId");

            if(publishId != null) {
                // A publishId of the form a/b/c gives sender id a and sent id c; the middle part
                // is unused, and any other number of parts leaves both unset.
                String components[] = publishId.split("/");
                if (components.length == 3) {
                    msg.setSenderId(components[0]);
                    msg.setSentId(components[2]);
                }
            }

            JSONObject notification = obj.optJSONObject("notification");

            if(notification != null) {
                msg.setNotification(notification);
                msg.setAlertTitle(notification.optString("title"));
                msg.setAlertText(notification.optString("text"));
                // This second call overwrites the first, so body is used when present and text
                // otherwise.
                msg.setAlertText(notification.optString("body", notification.optString("text")));
                msg.setSound(notification.optString("sound"));
            }
            return msg;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid Json " + e.getMessage());
        }
    }



    public String toJson() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("id", id);
            obj.put("createdAt", createdAt);


            if(body != null)
                obj.put("content", body);
            if(expireAt > 0) {
                // Turns expireAt back into seconds; for example, expireAt 61000 and createdAt 1000
                // give ttl 60, and integer division drops any leftover milliseconds.
                obj.put("ttl", (this.getExpireAt()-this.getCreatedAt())/1000);
            }
            if(inApp) {
                obj.put("inApp", true);
            }
            if(!notify) {
                // Writes silent as true only when notify is false, mirroring the inversion in
                // fromJson.
                obj.put("silent", !notify);
            }
            if(stateful) {
                obj.put("stateful", true);
            }
            if(useAsAlert) {
                obj.put("useAsAlert", true);
            }
            if(alertText != null) {
                // Alert text is written at the top level here, while fromJson reads it from inside
                // the notification object.
                obj.put("alertText", alertText);
            }

            // Only the title is nested under notification, and only when it is set; the sound and
            // the stored notification object are not written.
            if(alertTitle != null) {
                JSONObject notification = new JSONObject();
                notification.put("title", alertTitle);
                obj.put("notification", notification);
            }


            if(data != null)
                obj.put("data", data);

            if(trackId != null)
                obj.put("trackId", trackId);

            return obj.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid Json " + e.getMessage());
        }
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", channel='" + channel + '\'' +
                ", inapp='" + inApp + '\'' +
                ", stateful='" + stateful + '\'' +
                ", data='" + (data != null ? data.toString() : "null") + '\'' +
                '}';
    }

    public void markAsRead() {
    	markAsRead(id);
    }
    
    public void dismiss() {
    	messageDismissed(id);
    }
    
    /**
     * Static so an event can be sent by id without a PushMessage instance; this method and
     * markAsRead both publish through AdpPushClient.get() with a fixed event name.
     */
    public static void messageDismissed(String messageId){
    	AdpPushClient.get().publishMessageEvent("dismiss", messageId);
    }
    
    public static void markAsRead(String messageId){
    	AdpPushClient.get().publishMessageEvent("seen", messageId);
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isInApp() {
        return inApp;
    }

    public void setInApp(boolean inApp) {
        this.inApp = inApp;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isStateful() {
        return stateful;
    }

    public void setStateful(boolean stateful) {
        this.stateful = stateful;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public String getIntentType() {
        return "com.lorredex.push.client.MSGRECEIVE";
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }

    public boolean isUseAsAlert() {
        return useAsAlert;
    }

    public void setUseAsAlert(boolean useAsAlert) {
        this.useAsAlert = useAsAlert;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public JSONObject getNotification() {
        return notification;
    }

    public void setNotification(JSONObject notification) {
        this.notification = notification;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String text) {
        this.alertText = text;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getSentId() {
        return sentId;
    }

    public void setSentId(String sentId) {
        this.sentId = sentId;
    }
}
