package ir.cyvimex.pricing.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.widget.toolbar.Toolbar

/** View binding of res/layout/pricing_app_bar.xml: the app bar and its toolbar. */
class PricingAppBarBinding(
    val layout: AppBarLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = layout
}
