/*
 * Wraps its String argument in single quotes: abc becomes 'abc' and null becomes 'null'.
 */
package app.hosting.remote;

import kotlin.jvm.functions.Function1;

public final class QuotedStringFormatter implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        String p02 = (String) obj;
        return "'" + p02 + "'";
    }
}
