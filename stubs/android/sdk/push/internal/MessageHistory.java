package sdk.push.internal;

import java.util.Collections;
import java.util.Set;

import sdk.push.core.LimitedCollection;

/**
 * Stand-in for the second push SDK's received-message record (no registry serves the SDK): the ids
 * of the last 200 cloud messages taken for notification, so a message delivered twice is shown
 * once.
 */
public final class MessageHistory {
    private static final Set<String> received = Collections.synchronizedSet(new LimitedCollection<>(200));

    private MessageHistory() {
    }

    public static boolean isReceived(String messageId) {
        return received.contains(messageId);
    }

    static void add(String messageId) {
        received.add(messageId);
    }
}
