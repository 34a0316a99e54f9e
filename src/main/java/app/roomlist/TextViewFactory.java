package app.roomlist;

import android.content.Context;
import android.widget.TextView;

import ig.k_2;

public final class TextViewFactory implements hg.l_2 {
    public final String $text;
    public final int $textColor;

    public TextViewFactory(String str, int textColor) {
        this.$text = str;
        this.$textColor = textColor;
    }

    @Override // hg.l_2
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        k_2.f(context, "context");
        TextView textView = new TextView(context);
        // Parses $text through O1.b_2.a with flag 0, the same call TextBinder uses on updates.
        textView.setText(O1.b_2.a(this.$text, 0));
        textView.setTextColor(this.$textColor);
        return textView;
    }
}
