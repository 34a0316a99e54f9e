package app.hosting.remote;

public final class QuotedStringFormatter implements hg.l_2 {
    @Override // hg.l_2
    public final Object invoke(Object obj) {
        String p02 = (String) obj;
        // Wraps without escaping: abc gives 'abc', and a null input gives 'null'.
        return "'" + p02 + "'";
    }
}
