/*
 * Builds a bold 14sp TextView, coloured from a resource through ColorResolver and using the
 * typeface TypefaceLoader returns for the theme's fontFamily attribute, with LinearLayout params.
 * Of the captured OtgInputField, only its orientation is read, to choose the bottom margin.
 */
package app.ui2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.color.TypefaceLoader;
import app.common.ContextExtensionsKt;
import app.common.DisplayExtensionsKt;
import app.listeners2.ColorResolver;
import functions.Function0;
import ir.cyvimex.widget.OtgInputField;
import reflect.KProperty;

public final class ErrorTextViewFactory implements Function0 {
    public final Context context;
    public final OtgInputField inputField;

    public ErrorTextViewFactory(Context context, OtgInputField inputField) {
        this.context = context;
        this.inputField = inputField;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = OtgInputField.properties;
        Context context = this.context;
        TextView textView = new TextView(context);
        textView.setTextColor(ColorResolver.getColor(context, 2131034388));
        // Unit 2 is scaled pixels, and the typeface style 1 on the next line is bold.
        textView.setTextSize(2, 14.0F);
        textView.setTypeface(TypefaceLoader.load(context, ContextExtensionsKt.getThemeResourceId(context, android.R.attr.fontFamily)), 1);
        // Both -2 values are WRAP_CONTENT. Start and end margins are 8dp, the top is 0, and the
        // bottom is 4dp only when orientation is 1 (vertical for LinearLayout), otherwise 0.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(
                DisplayExtensionsKt.dpToPxInt(8),
                0,
                DisplayExtensionsKt.dpToPxInt(8),
                inputField.getOrientation() == 1 ? DisplayExtensionsKt.dpToPxInt(4) : 0);
        textView.setLayoutParams(params);
        return textView;
    }
}
