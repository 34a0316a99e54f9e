package com.lorredex.push;

/**
 * Stand-in for the second push SDK's deep-link listener (no registry serves the SDK): asked whether
 * the SDK should open a deep link itself.
 */
public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(android.net.Uri uri);
}
