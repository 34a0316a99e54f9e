package com.lorredex.push;

/**
 * Stand-in for the second push SDK's client states (no registry serves the SDK), posted on the
 * event bus as the client moves on: made, registering, registered (an installation id is kept).
 */
public enum AppState {
    INITIALIZED,
    REGISTERING,
    REGISTERED,
    PROTECTED_GRANT_NEEDED
}
