package app.registry;

import java.util.ArrayList;

import v3.k_2;

public final class ResourceRegistry {
    public final ArrayList entries = new ArrayList();

    /**
     * Returns the first entry whose type is resourceClass or a supertype of it, so earlier entries
     * win. Returns null when none match.
     */
    public final synchronized <Z> k_2<Z> get(Class<Z> resourceClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) entries.get(i);
            if (entry.type.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final k_2<T> encoder;

        public EncoderEntry(Class<T> type, k_2<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
