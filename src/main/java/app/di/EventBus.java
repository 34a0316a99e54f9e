/*
 * Publish/subscribe hub. subscribe records each listener together with the executor that will run
 * it, and post hands every registered listener a ListenerTask on that executor. All listeners sit
 * in one concurrent map stored under the ListenerKey.class key, so the event passed to
 * subscribersFor does not change which listeners are returned. Registration and the pending-queue
 * check run under the bus's monitor, and dispatch runs after that monitor is released.
 */
package app.di;

import concurrent.DirectExecutor;

import events.Event;
import events.Listener;
import events.Publisher;
import events.Subscriber;

import listeners.AppListener;

import support.ListenerKey;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements Publisher, Subscriber {
    /**
     * Keyed by class. The value is a ConcurrentHashMap from listener to executor, and the outer
     * map is read and written only under the bus's monitor.
     */
    public final HashMap subscribers;
    /**
     * While this is non-null, post appends events here instead of dispatching them.
     */
    public ArrayDeque pendingEvents;
    public final DirectExecutor defaultExecutor;

    public EventBus() {
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        this.subscribers = new HashMap();
        this.pendingEvents = null;
        this.defaultExecutor = directExecutor;
    }

    @Override
    public final void subscribe(AppListener listener) {
        // Uses the DirectExecutor stored by the constructor.
        subscribe(this.defaultExecutor, listener);
    }

    @Override
    public final void subscribe(Executor executor, Listener listener) {
        synchronized (this) {
            // A null executor throws NullPointerException here, before anything is stored.
            executor.getClass();
            if (!this.subscribers.containsKey(ListenerKey.class)) {
                this.subscribers.put(ListenerKey.class, new ConcurrentHashMap());
            }
            ConcurrentHashMap listeners = (ConcurrentHashMap) this.subscribers.get(ListenerKey.class);
            // Subscribing an equal listener again replaces its executor instead of adding a second
            // entry.
            listeners.put(listener, executor);
        }
    }

    public final synchronized Set<Map.Entry<Listener<Object>, Executor>> subscribersFor(Event<?> event) {
        Map map;
        HashMap subscribers = this.subscribers;
        event.getClass();
        map = (Map) subscribers.get(ListenerKey.class);
        // Returns the live entry set of the concurrent map, so a loop over it sees a weakly
        // consistent view of later subscribe calls.
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    public final void post(Event<?> event) {
        // A null event fails here with NullPointerException, before any queueing.
        event.getClass();
        synchronized (this) {
            ArrayDeque pending = this.pendingEvents;
            if (pending != null) {
                // Events are queued until the queue is released.
                pending.add(event);
                return;
            }
        }
        // The loop runs outside the monitor, so listener code does not hold the bus lock while it
        // runs.
        for (Map.Entry<Listener<Object>, Executor> entry : subscribersFor(event)) {
            entry.getValue().execute(new ListenerTask(entry, event));
        }
    }
}
