/*
 * Caches lists of classes keyed by a triple of source, resource and target classes, and locks the
 * map during writes.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    public final androidx.collection.ArrayMap<MultiClassKey, List<Class<?>>> entries = new androidx.collection.ArrayMap<>();

    /**
     * A MultiClassKey compares all three classes, so putting the same triple again replaces the
     * earlier list. lastKey is not touched here.
     */
    public void put(Class<?> sourceClass, Class<?> resourceClass, Class<?> targetClass, List<Class<?>> list) {
        synchronized (entries) {
            entries.put(new MultiClassKey(sourceClass, resourceClass, targetClass), list);
        }
    }
}
