/*
 * View binding over four TextViews that keeps no root field, so the root is derived from the first
 * text view.
 */
package app.ui.binding;

import android.widget.TextView;

public final class FourTextViewBinding implements androidx.viewbinding.ViewBinding {
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    public FourTextViewBinding(TextView textView1,
            TextView textView2,
            TextView textView3,
            TextView textView4) {
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    /** The view that holds the four texts (BankCardView). */
    @Override
    public android.view.View getRoot() {
        // getParent gives a ViewParent, so this cast throws ClassCastException when that parent is
        // not a View. It returns null while the view is detached.
        return (android.view.View) textView1.getParent();
    }
}
