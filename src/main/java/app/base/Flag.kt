/*
 * Wraps a single boolean that reports whether something is enabled.
 */
package app.base

class Flag(val enabled: Boolean)
