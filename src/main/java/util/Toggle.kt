package util

/** This list without [item] when it holds it, else with [item] added at the end. */
fun <T> List<T>.toggle(item: T): List<T> = if (item in this) this - item else this + item
