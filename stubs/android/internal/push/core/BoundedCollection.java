package internal.push.core;

import sdk.push.core.LimitedCollection;

/**
 * Stand-in for the second push SDK's bounded collection under its internal.push.core name (no
 * registry serves the SDK): the same as sdk.push.core.LimitedCollection.
 */
public class BoundedCollection<T> extends LimitedCollection<T> {
    public BoundedCollection(int max) {
        super(max);
    }
}
