package ir.cyvimex.apprate.databinding

import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.widget.toolbar.Toolbar

/** The rating dialog's app bar (layout app_rate_appbar), as AppRateDialog binds it. */
class ApprateAppBarBinding(val appBar: AppBarLayout, val toolBar: Toolbar) : ViewBinding {
    override fun getRoot(): AppBarLayout = appBar
}
