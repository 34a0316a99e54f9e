/*
 * Dagger factory that returns a new LevelJsonAdapter on each get(), with one shared factory held
 * in its holder class.
 */
package app.factory;

public final class FirstProvider implements dagger.internal.Factory {

    public static final class FirstProviderHolder {
        public static final FirstProvider INSTANCE = new FirstProvider();
    }

    @Override
    public final Object get() {
        return new LevelJsonAdapter();
    }
}
