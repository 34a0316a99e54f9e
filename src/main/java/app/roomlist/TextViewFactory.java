/*
 * Creates a TextView for the given Context that shows $text parsed as HTML, colored with
 * $textColor.
 */
package app.roomlist;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewFactory implements kotlin.jvm.functions.Function1 {
    public final String $text;
    public final int $textColor;

    public TextViewFactory(String str, int textColor) {
        this.$text = str;
        this.$textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        TextView textView = new TextView(context);
        // Parses $text through HtmlCompat.fromHtml with flag 0, the same call TextBinder uses on updates.
        textView.setText(androidx.core.text.HtmlCompat.fromHtml(this.$text, 0));
        // $textColor is passed to setTextColor(int), which takes a color value, not a resource id.
        textView.setTextColor(this.$textColor);
        return textView;
    }
}
