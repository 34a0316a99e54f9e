/*
 * Finds the resource encoder for a class by scanning entries in insertion order under the instance
 * lock.
 */
package app.registry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class ResourceRegistry {
    public final ArrayList entries = new ArrayList();

    public final synchronized <Z> ResourceEncoder<Z> get(Class<Z> resourceClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) entries.get(i);
            // The first entry whose type is the class or one of its supertypes wins, so an early
            // Object entry would shadow later, narrower ones. No match returns null.
            if (entry.type.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> type, ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
