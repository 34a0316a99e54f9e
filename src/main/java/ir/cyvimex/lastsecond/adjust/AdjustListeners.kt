package ir.cyvimex.lastsecond.adjust

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.slider.Slider
import ir.cyvimex.app.R
import ir.cyvimex.util.AppExtensions

/** Written (it stands nowhere): the toolbar's back button: the screen goes back. */
class BackClickListener(private val fragment: AdjustLastSecondFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}

/** Written (it stands nowhere): the toolbar's menu: remove takes the discount off. */
class MenuItemClickListener(private val fragment: AdjustLastSecondFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.last_second_remove) return false
        AppExtensions.dispatch(fragment.getViewModel().events, Deactivate)
        return true
    }
}

/** Written (it stands nowhere): the submit button: sets the discount. */
class SubmitClickListener(private val fragment: AdjustLastSecondFragment) : View.OnClickListener {
    override fun onClick(view: View) = AppExtensions.dispatch(fragment.getViewModel().events, Submit)
}

/** Written (it stands nowhere): the error's retry button: loads again. */
class RetryClickListener(private val fragment: AdjustLastSecondFragment) : View.OnClickListener {
    override fun onClick(view: View) = AppExtensions.dispatch(fragment.getViewModel().events, Retry)
}

/** Written (it stands nowhere): shows the slider's hour as it moves. */
class SliderChangeListener(private val fragment: AdjustLastSecondFragment, private val slider: Slider) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        fragment.getBodyBinding().tvCurrentTime.text = fragment.formatHour(value)
    }
}
