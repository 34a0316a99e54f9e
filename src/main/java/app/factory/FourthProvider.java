/*
 * Dagger factory that returns a new VisibilityJsonAdapter on each get(), with one shared factory
 * held in its holder class.
 */
package app.factory;

public final class FourthProvider implements dagger.internal.Factory {

    public static final class FourthProviderHolder {
        public static final FourthProvider INSTANCE = new FourthProvider();
    }

    @Override
    public final Object get() {
        return new VisibilityJsonAdapter();
    }
}
