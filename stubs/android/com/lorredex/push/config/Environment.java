package com.lorredex.push.config;

/**
 * Stand-in for the second push SDK's server environments (no registry serves the SDK).
 */
public enum Environment {
    SANDBOX,
    PRODUCTION
}
