package sdk.push.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the second push SDK's session-id helper (no registry serves the SDK): the client
 * builds a session id for fallback event data from the user, installation and time; this class
 * gives the separator that joins its parts, reorders digit runs and hashes the result (SHA-256).
 */
public final class SessionHasher {
    public SecureString separator() {
        return SecureString.of(":");
    }

    public static List<Long> scramble(long[] digits) {
        ArrayList<Long> out = new ArrayList<>();
        for (int i = digits.length - 1; i >= 0; i--) out.add(digits[i]);
        return out;
    }

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
