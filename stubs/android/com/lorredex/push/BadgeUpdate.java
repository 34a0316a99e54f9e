package com.lorredex.push;

/**
 * Stand-in for the second push SDK's badge event (no registry serves the SDK): the new badge count,
 * posted on the event bus when the client sets it.
 */
public class BadgeUpdate {
    public final int badge;

    public BadgeUpdate(int badge) {
        this.badge = badge;
    }
}
