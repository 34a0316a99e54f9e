package app.factory;

/**
 * get() returns a new LevelJsonAdapter on each call. INSTANCE is shared.
 */
public final class FirstProvider implements L6.c_2 {

    public static final class FirstProviderHolder {
        public static final FirstProvider INSTANCE = new FirstProvider();
    }

    @Override
    public final Object get() {
        return new LevelJsonAdapter();
    }
}
