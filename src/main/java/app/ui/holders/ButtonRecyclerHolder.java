/*
 * Bundles a button, a recycler view and three text views as a ViewBinding that stores no root view
 * of its own.
 */
package app.ui.holders;

import android.widget.TextView;

import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerHolder implements ViewBinding {
    public final OtgButton button;
    public final OtgRecyclerView recyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    public ButtonRecyclerHolder(OtgButton button, OtgRecyclerView recyclerView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        this.button = button;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public android.view.View getRoot() {
        // The root is the button's current parent. It is null when the button has no parent, and
        // the cast throws ClassCastException if that parent is not a View.
        return (android.view.View) button.getParent();
    }
}
