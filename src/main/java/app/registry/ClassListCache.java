package app.registry;

import R3.k_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassListCache {
    public final AtomicReference<k_2> lastKey = new AtomicReference<>();
    public final u.a_2<k_2, List<Class<?>>> entries = new u.a_2<>();

    public void put(Class<?> sourceClass, Class<?> resourceClass, Class<?> targetClass, List<Class<?>> list) {
        // Writers lock on the map itself. The list is stored as given, even when null.
        synchronized (entries) {
            entries.put(new k_2(sourceClass, resourceClass, targetClass), list);
        }
    }
}
