package dimens

import app.common.dpToPxInt

/** Written (it stands nowhere): a dp count in pixels on the device's density (`16.dp`). */
val Int.dp: Int get() = dpToPxInt(this)
