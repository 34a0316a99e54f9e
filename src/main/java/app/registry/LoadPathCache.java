/*
 * Caches Glide load paths keyed by source, resource and target classes, and locks the map during
 * writes. Because a null path is stored as EMPTY, a cached "nothing found" can be told apart from
 * a key never put, for which a map lookup returns null.
 */
package app.registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public final class LoadPathCache {
    // Stored for keys that are put without a load path of their own
    public static final LoadPath<?, ?, ?> EMPTY;
    public final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> entries = new androidx.collection.ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

    static {
        // All three classes are Object, with a single decode path that has no decoders and a
        // UnitTranscoder, so EMPTY is a real LoadPath object with nothing to decode.
        Class<Object> cls = Object.class;
        DecodePath path = new DecodePath(cls, cls, cls, Collections.emptyList(), new UnitTranscoder(), null);
        EMPTY = new LoadPath(cls, cls, cls, Collections.singletonList(path), null);
    }

    public final void put(Class<?> sourceClass, Class<?> resourceClass, Class<?> targetClass, LoadPath<?, ?, ?> loadPath) {
        synchronized (entries) {
            // An existing key is overwritten, and a null loadPath is never stored as null.
            entries.put(new MultiClassKey(sourceClass, resourceClass, targetClass), loadPath == null ? EMPTY : loadPath);
        }
    }
}
