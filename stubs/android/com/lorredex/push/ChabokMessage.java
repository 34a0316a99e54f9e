package com.lorredex.push;

/**
 * Stand-in for the second push SDK's message base (its own file is not in the tree and no registry
 * serves the SDK): what every message has, an id, its channel, its user and when it arrived, and
 * the intent action that announces it.
 */
public abstract class ChabokMessage {
    protected String id;
    protected String channel;
    protected String user;
    protected long receivedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    public void setReceivedAt(long receivedAt) {
        this.receivedAt = receivedAt;
    }

    public abstract String getIntentType();
}
