/*
 * Dagger factory that returns a new KindJsonAdapter on each get(), with one shared factory held in
 * its holder class.
 */
package app.factory;

public final class SecondProvider implements dagger.internal.Factory {

    public static final class SecondProviderHolder {
        public static final SecondProvider INSTANCE = new SecondProvider();
    }

    @Override
    public final Object get() {
        return new KindJsonAdapter();
    }
}
