/*
 * Dagger factory that returns a new DocumentTypeJsonAdapter on each get(), with one shared factory
 * held in its holder class.
 */
package app.factory;

public final class ThirdProvider implements dagger.internal.Factory {

    public static final class ThirdProviderHolder {
        public static final ThirdProvider INSTANCE = new ThirdProvider();
    }

    @Override
    public final Object get() {
        return new DocumentTypeJsonAdapter();
    }
}
