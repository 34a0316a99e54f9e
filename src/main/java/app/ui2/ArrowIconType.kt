package app.ui2

/** Which way the arrow of an IconTextButton points: onward, or to open or close a list. */
enum class ArrowIconType {
    Forward,
    Expand,
    Collapse,
}
