/*
 * Calendar header text view styled entirely in code: full width, wrap-content height, 24dp side
 * and 16dp top padding, and 16sp bold grey text.
 */
package ir.cyvimex.calendar.view.headerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import static app.common.DisplayExtensionsKt.dpToPxInt;

public final class HeaderView extends AppCompatTextView {

    // defaultsMask bit 2 falls back to no attrs, bit 4 to the default style 0
    public HeaderView(Context context, AttributeSet attrs, int defStyle, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setPadding(dpToPxInt(24), dpToPxInt(16), dpToPxInt(24), 0);
        setTextColor(Color.parseColor("#adadad"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        setTypeface(getTypeface(), Typeface.BOLD);

        // The sample text appears only in the layout editor preview, so at runtime the header
        // stays empty until text is set.
        if (isInEditMode())
            setText("نام ماه");
    }

    /**
     * Mask 4 sets bit 4 only, so attrs are kept while the style falls back to 0; the defStyle of 0
     * passed here is never used.
     */
    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }
}
