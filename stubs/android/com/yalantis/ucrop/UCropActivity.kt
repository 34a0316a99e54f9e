// Stand-in for uCrop's `UCropActivity` (the crop library, served here only as 2.2.0, on the support library): a host
// of [UCropFragment] on the intent's extras that hands its result back as the activity's result.
package com.yalantis.ucrop

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class UCropActivity : FragmentActivity(), UCropFragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, UCropFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun loadingProgress(showLoader: Boolean) = Unit

    override fun onCropFinish(result: UCropFragment.UCropResult) {
        setResult(result.mResultCode, result.mResultData)
        finish()
    }
}
