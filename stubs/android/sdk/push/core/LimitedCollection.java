package sdk.push.core;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Stand-in for the second push SDK's bounded set (no registry serves the SDK): keeps at most the
 * given number of items, dropping the oldest first (the ids of notifications already shown).
 */
public class LimitedCollection<T> extends LinkedHashSet<T> {
    private final int max;

    public LimitedCollection(int max) {
        this.max = max;
    }

    @Override
    public boolean add(T item) {
        boolean added = super.add(item);
        while (size() > max) {
            Iterator<T> it = iterator();
            it.next();
            it.remove();
        }
        return added;
    }
}
