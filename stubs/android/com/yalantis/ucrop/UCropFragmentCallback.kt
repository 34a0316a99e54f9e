// Stand-in for uCrop's `UCropFragmentCallback` (the crop library, served here only as 2.2.0, on the support library).
package com.yalantis.ucrop

/** Told by [UCropFragment] when its work starts or stops and how the crop ended. */
interface UCropFragmentCallback {
    fun loadingProgress(showLoader: Boolean)

    fun onCropFinish(result: UCropFragment.UCropResult)
}
