package app.ui

import app.common.text.toLatinDigits

/**
 * Typed text as the app stores it: Persian and Arabic-Indic digits read as ASCII digits.
 */
fun normalize(text: String): String = text.toLatinDigits()
