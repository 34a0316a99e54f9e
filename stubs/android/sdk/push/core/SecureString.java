package sdk.push.core;

import internal.push.core.TokenClient;

/**
 * Stand-in for the second push SDK's secret value holder (no registry serves the SDK): a value
 * (a user id, a token, a payload) that prints masked, so logging it shows only its length. It is
 * the TokenClient that DeviceToken carries.
 */
public final class SecureString implements TokenClient {
    private final String value;

    private SecureString(String value) {
        this.value = value;
    }

    public static SecureString of(String value) {
        return new SecureString(value);
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? "null" : "***(" + value.length() + ")";
    }
}
