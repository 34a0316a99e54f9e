package app.roomlist;

import Uf.D_2;

import android.widget.TextView;

import ig.k_2;

public final class TextBinder implements hg.l_2 {
    public final String $text;

    public TextBinder(String str) {
        this.$text = str;
    }

    @Override // hg.l_2
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        k_2.f(textView, "textView");
        // Reapplies the text with the same O1.b_2.a call and flag 0 as TextViewFactory.
        textView.setText(O1.b_2.a(this.$text, 0));
        return D_2.a;
    }
}
