package app.holder3

import x0.d_2

object ConverterHolder {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var converter: d_2
}
