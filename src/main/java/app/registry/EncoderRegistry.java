package app.registry;

import java.util.ArrayList;

public final class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    /**
     * Pairs a data class with the encoder registered for it.
     */
    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final v3.d_2<T> encoder;

        public Entry(Class<T> dataClass, v3.d_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
