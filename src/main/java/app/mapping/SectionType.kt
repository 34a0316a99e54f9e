package app.mapping

/**
 * The kinds of section in the search filter answer; code is the answer's "type".
 */
enum class SectionType(val code: String) {
    CustomInterval("CustomInterval"),
    BooleanGroup("BooleanGroup"),
    Counter("Counter"),
    Radio("Radio"),
    MultiSelect("MultiSelect"),
}
