/*
 * Wraps the single text view found under a layout root.
 */
package app.referral;

import android.view.View;
import android.widget.TextView;

import ir.cyvimex.app.R;

/** View binding of res/layout/description.xml (one description text). */
public final class DescriptionBinding {
    public final TextView descriptionText;

    public DescriptionBinding(TextView descriptionText) {
        this.descriptionText = descriptionText;
    }

    public static DescriptionBinding bind(View view) {
        // findViewById searches the given view and its descendants and yields null when no view
        // has that id.
        return new DescriptionBinding(view.findViewById(R.id.description_text));
    }
}
