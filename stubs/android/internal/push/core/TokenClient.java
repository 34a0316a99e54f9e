package internal.push.core;

/**
 * Stand-in for the second push SDK's core token holder type (internal.push.core), which no
 * registry serves here: what a DeviceToken carries, read through value().
 */
public interface TokenClient {
    String value();
}
