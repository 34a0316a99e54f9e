package sdk.push.internal;

import sdk.push.core.SecureString;

/**
 * Stand-in for the second push SDK's string helper (no registry serves the SDK): a trimmed value
 * held as a SecureString, so it logs masked and serves as a device token's client.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static SecureString normalize(String value) {
        return SecureString.of(value == null ? null : value.trim());
    }
}
