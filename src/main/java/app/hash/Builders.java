/*
 * Static helpers that build strings with StringBuilder, or a one-line Compose vector path.
 */
package app.hash;

public final class Builders
{
    public static String concat(String prefix, String separator, int first, int second) {
        // Order is prefix, first, separator, second: ("p", ":", 3, 4) gives "p3:4".
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    /**
     * Writes into the caller's builder, which keeps the appended text after the call returns.
     */
    public static String appendAndBuild(StringBuilder stringBuilder, float value, char suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static androidx.compose.ui.graphics.vector.PathBuilder createPathSegment(float x1, float y1, float x2, float y2) {
        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }
}
