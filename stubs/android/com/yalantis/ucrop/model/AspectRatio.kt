// Stand-in for uCrop's `model.AspectRatio` (the crop library, served here only as 2.2.0, on the support library).
package com.yalantis.ucrop.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One of the ratios offered for the crop frame: its title and its two sides. */
@Parcelize
class AspectRatio(
    val aspectRatioTitle: String?,
    val aspectRatioX: Float,
    val aspectRatioY: Float,
) : Parcelable
