/*
 * Inflates a full-width profile card into a ConstraintLayout, looks up its image, a row container
 * and several TextViews, and wraps them in a ProfileItemBinding. Each lookup throws with the
 * resource name if its view is absent, so a mismatched layout fails at construction rather than
 * later. The model field must be assigned before it is read.
 */
package ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBindings
import databinding.ProfileItemBinding
import databinding.ProfileRowBinding

class ProfileItemView(
    context: Context) :
    ConstraintLayout(context, null, 0)

{
    /**
     * Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: PublicProfileStateModel

    @JvmField
    val binding: ProfileItemBinding

    init{

        LayoutInflater.from(context).inflate(2131493088, this)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val imageView = ViewBindings.findChildViewById<ShapeableImageView>(this, 2131296753) ?: missingView(2131296753)
        val rowView = ViewBindings.findChildViewById<View>(this, 2131296791) ?: missingView(2131296791)
        // This cast throws ClassCastException unless the row view is a LinearLayout, which is the
        // type ProfileRowBinding takes.
        val row = ProfileRowBinding(rowView as LinearLayout)
        val firstText = ViewBindings.findChildViewById<TextView>(this, 2131297160) ?: missingView(2131297160)
        val secondText = ViewBindings.findChildViewById<TextView>(this, 2131297187) ?: missingView(2131297187)
        // This view is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<TextView>(this, 2131297188) ?: missingView(2131297188)
        val thirdText = ViewBindings.findChildViewById<TextView>(this, 2131297196) ?: missingView(2131297196)
        val fourthText = ViewBindings.findChildViewById<TextView>(this, 2131297221) ?: missingView(2131297221)
        val fifthText = ViewBindings.findChildViewById<TextView>(this, 2131297222) ?: missingView(2131297222)
        val sixthText = ViewBindings.findChildViewById<TextView>(this, 2131297241) ?: missingView(2131297241)
        ViewBindings.findChildViewById<TextView>(this, 2131297248) ?: missingView(2131297248)

        binding = ProfileItemBinding(imageView, row, firstText, secondText, thirdText, fourthText, fifthText, sixthText)

        // MarginLayoutParams let the parent apply margins, and a parent that adds the view with
        // its own params replaces these.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }




}
