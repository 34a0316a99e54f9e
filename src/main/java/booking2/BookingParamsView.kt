/*
 * Shows a booking summary row with check-in and check-out dates, a guest count and three icons.
 * The constructor inflates a layout into itself, checks that each child exists, wraps the needed
 * views in a binding and renders once with no model. Callers set model, hidePersonsSection and
 * readOnly, then must call updateViews, because changing those properties redraws nothing by
 * itself.
 */
package booking2

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBindings
import app.di.FormatUtils
import databinding.ParamsBinding
import ir.cyvimex.app.R

class BookingParamsView(context: Context) : ConstraintLayout(context, null, 0) {

    /* ---------------- ViewBinding ---------------- */

    private val binding: ParamsBinding

    /* ---------------- State ---------------- */

    var model: BookingParamStateModel? = null

    var hidePersonsSection: Boolean = false

    /**
     * Defaults to true, so the first render in init tints the icons with the read-only color.
     */
    var readOnly: Boolean = true

    init {
        // Passing this as root attaches the inflated views under this layout, which the ID lookups
        // below depend on.
        LayoutInflater.from(context).inflate(
            R.layout.partial_booking_params,
            this
        )

        // Every child of the layout is required; the first missing one is reported by name
        requireChild<Guideline>(2131296270)
        requireChild<Guideline>(2131296271)
        val calendarIcon = requireChild<ImageView>(2131296727)
        val arrowIcon = requireChild<ImageView>(2131296728)
        val guestsIcon = requireChild<ImageView>(2131296736)
        val checkInText = requireChild<AppCompatTextView>(2131297150)
        requireChild<AppCompatTextView>(2131297151)
        val checkOutText = requireChild<AppCompatTextView>(2131297152)
        requireChild<AppCompatTextView>(2131297153)
        val personsText = requireChild<AppCompatTextView>(2131297208)
        val personsLabel = requireChild<AppCompatTextView>(2131297209)

        binding = ParamsBinding(
            calendarIcon,
            arrowIcon,
            guestsIcon,
            checkInText,
            checkOutText,
            personsText,
            personsLabel
        )

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        binding.guestsIcon.setImageResource(R.drawable.ic_guests)
        binding.calendarIcon.setImageResource(R.drawable.ic_calendar)
        binding.arrowIcon.setImageResource(R.drawable.ic_arrow_forward)

        // Runs while model is still null, so the date and count texts start out blank.
        updateViews()
    }

    /**
     * Fails with a message carrying the resource name instead of returning null for a missing
     * view.
     */
    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(id)
            )

    /* ---------------- Render ---------------- */

    fun updateViews() {

        // A null model sets null text and a missing check-in date sets an empty string, so both
        // show blank; a date shows its day text, then its month name.
        binding.checkInText.text =
            model?.let { state ->
                state.checkIn?.let { date ->
                    "${date.dayText} ${date.monthName2}"
                } ?: ""
            }

        binding.checkOutText.text =
            model?.let { state ->
                state.checkOut?.let { date ->
                    "${date.dayText} ${date.monthName2}"
                } ?: ""
            }

        // Extra guests follow a plus sign, so 2 normal and 1 extra give "2+1" plus the unit word,
        // with localized digits; an extra count of zero or less shows only the normal count.
        binding.personsText.text =
            model?.let { state ->
                if (state.extraPeople > 0)
                    FormatUtils.localizeDigits(
                        "${state.normalPeople}+${state.extraPeople} نفر"
                    )
                else
                    FormatUtils.localizeDigits("${state.normalPeople} نفر")
            }

        // Resolved on every call, so a change to readOnly shows at the next updateViews.
        val tintColor = if (readOnly) {
            ContextCompat.getColor(context, R.color.readOnlyColor)
        } else {
            ContextCompat.getColor(context, R.color.primaryColor)
        }

        val tint = ColorStateList.valueOf(tintColor)

        ImageViewCompat.setImageTintList(binding.guestsIcon, tint)
        ImageViewCompat.setImageTintList(binding.calendarIcon, tint)
        ImageViewCompat.setImageTintList(binding.arrowIcon, tint)


        // GONE rather than INVISIBLE, so the hidden person views take no layout space.
        val visibility =
            if (hidePersonsSection) View.GONE else View.VISIBLE

        binding.guestsIcon.visibility = visibility
        binding.personsText.visibility = visibility

        binding.personsLabel.visibility = if (hidePersonsSection) {
            View.GONE
        } else {
            View.VISIBLE
        }

    }
}
