package app.ui.components2;

public final class ComposeHelper {
    /**
     * D() and M(groupKey) run before g() is read, in the same order as resetAndCheck.
     */
    public static Object resetAndGet(int groupKey, Y.j_2 key) {
        key.D();
        key.M(groupKey);
        return key.g();
    }
}
