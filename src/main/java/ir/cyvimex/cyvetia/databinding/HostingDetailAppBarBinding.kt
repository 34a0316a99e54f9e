package ir.cyvimex.cyvetia.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R
import ir.cyvimex.widget.toolbar.Toolbar

/** View binding of res/layout/hosting_detail_app_bar.xml: the request detail's (and its reject dialog's) app bar and toolbar. */
class HostingDetailAppBarBinding(
    val appBarLayout: AppBarLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): AppBarLayout = appBarLayout

    companion object {
        fun bind(view: View) = HostingDetailAppBarBinding(view as AppBarLayout, view.requireViewById<Toolbar>(R.id.toolbar))
    }
}
