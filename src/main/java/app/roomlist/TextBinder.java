package app.roomlist;

import kotlin.Unit;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextBinder implements kotlin.jvm.functions.Function1 {
    public final String $text;

    public TextBinder(String str) {
        this.$text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Reapplies the text with the same HtmlCompat.fromHtml call and flag 0 as TextViewFactory.
        textView.setText(androidx.core.text.HtmlCompat.fromHtml(this.$text, 0));
        return Unit.INSTANCE;
    }
}
