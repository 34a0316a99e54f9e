package com.lorredex.push;

/**
 * Stand-in for the second push SDK's realtime connection states (no registry serves the SDK).
 */
public enum ConnectionStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
