/*
 * Inflates a layout into this ConstraintLayout, checks that nine child views exist by ID, and
 * keeps four of them as TextViews in a FourTextViewBinding. Four nullable text properties each
 * store their value and push it into one of the binding's text views. The binding must be built in
 * init before any property setter can run.
 */
package app.bank.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.FourTextViewBinding

/**
 * View showing an account's owner, bank, card and IBAN.
 */
class BankCardView(context: Context) : ConstraintLayout(
    context,
    null,
    0
) {
    /**
     * Assigned once at the end of init, and each property setter writes through it.
     */
    val binding: FourTextViewBinding

    init {
        // Attaching the inflated children directly to this view lets the findChildViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(2131492903, this)
        // Each lookup falls back to bindViews, which throws, so a missing ID stops construction
        // instead of giving null.
        val view: View = ViewBindings.findChildViewById<TextView>(this, 2131297136)
            ?: bindViews(2131297136)
        val caption1TextView = view as TextView
        // The result is not kept here, as with the other lookups whose value is dropped, so this
        // call only asserts that the view exists.
        ViewBindings.findChildViewById<TextView>(this, 2131297137)
            ?: bindViews(2131297137)
        val view2: View = ViewBindings.findChildViewById<TextView>(this, 2131297146)
            ?: bindViews(2131297146)
        val caption2TextView = view2 as TextView
        ViewBindings.findChildViewById<TextView>(this, 2131297147)
            ?: bindViews(2131297147)
        ViewBindings.findChildViewById<TextView>(this, 2131297176)
            ?: bindViews(2131297176)
        val view3: View =
            ViewBindings.findChildViewById<TextView>(this, 2131297180) ?: bindViews(2131297180)
        val caption3TextView = view3 as TextView
        ViewBindings.findChildViewById<TextView>(
            this,
            2131297181
        ) ?: bindViews(2131297181)
        val view4: View = ViewBindings.findChildViewById<TextView>(this, 2131297200)
            ?: bindViews(2131297200)
        val caption4TextView = view4 as TextView
        ViewBindings.findChildViewById<TextView>(
            this,
            2131297201
        ) ?: bindViews(2131297201)
    // Only the four cast views are stored, and the other checked views are not kept.
    binding = FourTextViewBinding(
            caption1TextView,
            caption2TextView,
            caption3TextView,
            caption4TextView
        )
    }

    /**
     * Each setter stores the value and forwards it: owner goes to textView4, bank to textView1,
     * iban to textView3 and card to textView2. The initial null is set on the backing field
     * without calling the setter or touching the views.
     */
    var owner: CharSequence? = null
        set(owner) {
            field = owner
            binding.textView4.setText(owner)
        }

    var bank: CharSequence? = null
        set(bank) {
            field = bank
            binding.textView1.setText(bank)
        }

    var iban: CharSequence? = null
        set(iban) {
            field = iban
            binding.textView3.setText(iban)
        }

    var card: CharSequence? = null
        set(card) {
            field = card
            binding.textView2.setText(card)
        }

    /**
     * The Nothing return type lets this stand on the right of ?: in init. It turns the ID into its
     * resource name for the exception message.
     */
    private fun bindViews(id: Int): Nothing {
        val name = getResources().getResourceName(id)
        val exception = NullPointerException("Missing required view with ID: $name")
        throw exception
    }
}
