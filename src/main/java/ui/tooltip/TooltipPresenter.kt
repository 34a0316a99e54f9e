/*
 * Shows a text tooltip under an Android View using the Balloon library. Each show call builds a
 * new Balloon, styled here, which dismisses itself after 1500 ms.
 */
package ui.tooltip

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon

class TooltipPresenter(private val context: Context) {

    fun show(msg: CharSequence, lifecycleOwner: LifecycleOwner?, anchorView: View) {
        val balloon = Balloon.Builder(context)
            .setText(msg)
            .setPadding(8)
            .setAutoDismissDuration(1500L)
            .setCornerRadius(8f)
            .setMargin(16)
            .setAlpha(0.8f)
            .setRtlSupports(true)
            .setLifecycleOwner(lifecycleOwner)
            .build()

        balloon.showAlignBottom(anchorView)
    }
}
