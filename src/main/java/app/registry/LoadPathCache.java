package app.registry;

import J3.f_2;

import R3.k_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import x3.j_2;
import x3.r_2;

public final class LoadPathCache {
    // Stored for keys that are put without a load path of their own
    public static final r_2<?, ?, ?> EMPTY;
    public final u.a_2<k_2, r_2<?, ?, ?>> entries = new u.a_2<>();
    public final AtomicReference<k_2> lastKey = new AtomicReference<>();

    static {
        Class<Object> cls = Object.class;
        j_2 path = new j_2(cls, cls, cls, Collections.emptyList(), new f_2(), null);
        EMPTY = new r_2(cls, cls, cls, Collections.singletonList(path), null);
    }

    public final void put(Class<?> sourceClass, Class<?> resourceClass, Class<?> targetClass, r_2<?, ?, ?> loadPath) {
        // Writers lock on the map itself, so readers of entries must take the same lock.
        synchronized (entries) {
            // A null load path is stored as EMPTY, never as null.
            entries.put(new k_2(sourceClass, resourceClass, targetClass), loadPath == null ? EMPTY : loadPath);
        }
    }
}
