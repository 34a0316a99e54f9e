/*
 * Delivers one event to one listener. The subscription entry's key is the listener, and run calls
 * its onEvent with the stored event.
 */
package app.di;

import events.Event;
import events.Listener;

import java.util.Map;

public final class ListenerTask implements Runnable {
    /**
     * An entry from the bus's listener map. Its value is the executor, which run does not use.
     */
    public final Map.Entry subscription;
    public final Event event;

    public ListenerTask(Map.Entry entry, Event event) {
        this.subscription = entry;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((Listener) this.subscription.getKey()).onEvent(this.event);
    }
}
