package com.lorredex.push;

/**
 * Stand-in for the second push SDK's app-state listener (its own file is not in the tree and no
 * registry serves the SDK): told by ForegroundManager when the app comes to the front or leaves it.
 */
public interface AppListener {
    void onBecameForeground(Class activityClass);

    void onBecameBackground();
}
