/*
 * Declares an empty class that has no state and no behavior.
 */
package app.mapper

class EmptyMarker
