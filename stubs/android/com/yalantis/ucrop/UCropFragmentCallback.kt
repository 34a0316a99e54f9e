// Stand-in for uCrop's `UCropFragmentCallback` (the crop library, which no registry serves here).
package com.yalantis.ucrop

/** Told by [UCropFragment] when its work starts or stops and how the crop ended. */
interface UCropFragmentCallback {
    fun loadingProgress(showLoader: Boolean)

    fun onCropFinish(result: UCropFragment.UCropResult)
}
