/*
 * Wraps a single nullable value of any type in a read-only property.
 */
package app.events

class EventHolder(val value: Any?)
