package core.app.discounting.newdiscount

import android.view.View
import android.widget.RadioGroup
import androidx.navigation.findNavController
import core.app.discounting.databinding.SelectionMethodBinding
import ir.cyvimex.discounting.newdiscount.NewDiscountFragment

/** Written (it stands nowhere): the app bar's back: goes back from the screen that holds [view]. */
class BackClickListener(private val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.findNavController().navigateUp()
    }
}

/** Written (it stands nowhere): picking day by day or a range, as the radio group says. */
class SelectionMethodChangeListener(
    private val binding: SelectionMethodBinding,
    private val fragment: NewDiscountFragment,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.viewModel.setDaily(checkedId == binding.rdDailySelection.id)
    }
}

/** Written (it stands nowhere): the screen's next button: the picked days go to the next step. */
class SubmitClickListener(private val fragment: NewDiscountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.submit()
    }
}

/** Written (it stands nowhere): the error's "try again": loads the calendar again. */
class RetryClickListener(private val fragment: NewDiscountFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.load()
    }
}
