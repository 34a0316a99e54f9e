package app.io;

import java.io.Closeable;

/**
 * Singleton {@link Closeable} whose {@link #close()} does nothing.
 */
public final class NoOpCloseable implements Closeable {

    /**
     * Stateless, so one shared instance serves all callers. Close may be called repeatedly.
     */
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override
    public void close() { /* no-op */ }
}
