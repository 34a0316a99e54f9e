/*
 * Declares a class with an empty constructor and no members or state.
 */
package app.mapper

class PlaceholderMapperModule(
)
