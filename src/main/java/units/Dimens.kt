package units

import app.common.dpToPx

/** Written (stands nowhere): a length in dp as pixels, as a float (`44f.dpF`). */
val Float.dpF: Float get() = dpToPx(this)
