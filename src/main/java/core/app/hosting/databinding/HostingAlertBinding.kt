/*
 * Holds the ten child views of the hosting alert body under its LinearLayout root. Callers reach
 * them as properties instead of looking each one up. Only bind builds one: it finds every child
 * once by id and passes them in constructor order.
 */
package core.app.hosting.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R

/** View binding of layout/hosting_alert_body.xml (as the build's view binding would generate it). */
class HostingAlertBinding private constructor(
    private val rootView: LinearLayout,
    val btnAccept: Button,
    val btnClose: Button,
    val btnDetails: Button,
    val ivBullet: ImageView,
    val progressTimer: ProgressBar,
    val tvEndDate: TextView,
    val tvName: TextView,
    val tvPrice: TextView,
    val tvRoom: TextView,
    val tvStartDate: TextView,
) : ViewBinding {
    /**
     * This is the same view that bind received and cast to LinearLayout.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): HostingAlertBinding {
            // Stops bind with the missing id's resource name instead of passing on a null view.
            // The type T is inferred from the constructor parameter that each call fills.
            fun <T : View> find(id: Int): T = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return HostingAlertBinding(
                rootView as LinearLayout,
                find(R.id.btnAccept),
                find(R.id.btnClose),
                find(R.id.btnDetails),
                find(R.id.ivBullet),
                find(R.id.progressTimer),
                find(R.id.tvEndDate),
                find(R.id.tvName),
                find(R.id.tvPrice),
                find(R.id.tvRoom),
                find(R.id.tvStartDate),
            )
        }
    }
}
