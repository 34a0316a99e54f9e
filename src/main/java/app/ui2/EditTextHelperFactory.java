/*
 * Returns, by kind, either a new TextPaint styled from an OtgEditText.SuffixDrawable or the title
 * TextView of an InvoiceView; source must match kind, as each branch casts it and a mismatch
 * throws ClassCastException.
 */
package app.ui2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.TextView;

import app.common.DisplayExtensionsKt;
import invoice.ui.InvoiceView;
import ir.cyvimex.R;
import ir.cyvimex.widget.OtgEditText;
import kotlin.jvm.functions.Function0;

public final class EditTextHelperFactory implements Function0 {

    // 0 builds the suffix text paint, otherwise looks up the title view
    public final int kind;
    public final Object source;

    public EditTextHelperFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TextPaint textPaint = new TextPaint();
                OtgEditText.SuffixDrawable suffixDrawable = (OtgEditText.SuffixDrawable) this.source;
                // Style 1 is Typeface.BOLD, giving a bold form of the drawable's typeface; the
                // size is 13 dp converted to pixels.
                textPaint.setTypeface(Typeface.create(suffixDrawable.typeface, 1));
                textPaint.setTextSize(DisplayExtensionsKt.dpToPx(13.0f));
                textPaint.setColor(suffixDrawable.color);
                return textPaint;
            default:
                // Any kind other than 0, negative ones included, takes this branch.
                return (TextView) ((InvoiceView) this.source).findViewById(R.id.invoiceTitleTv);
        }
    }
}
