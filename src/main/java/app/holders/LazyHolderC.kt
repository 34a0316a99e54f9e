package app.holders

import x0.d_2

/**
 * Process-wide mutable slot; holds null until something assigns it.
 */
object LazyHolderC {
	var lazyValue: d_2? = null
}
