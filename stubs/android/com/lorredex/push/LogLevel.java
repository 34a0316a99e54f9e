package com.lorredex.push;

/**
 * Stand-in for the second push SDK's log levels (no registry serves the SDK), least to most severe;
 * NOTHING logs none.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
    NOTHING
}
