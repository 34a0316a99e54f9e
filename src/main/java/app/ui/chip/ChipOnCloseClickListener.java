/*
 * Click listener that passes a tap on the chip's close control to its onCloseClick callback, along
 * with both identifiers.
 */
package app.ui.chip;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ChipOnCloseClickListener implements View.OnClickListener {
    public final ChipView chipView;

    public ChipOnCloseClickListener(ChipView chipView) {
        this.chipView=chipView;
    }

    @Override
    public final void onClick(View view) {
        ChipView chipView=this.chipView;
        Function2 function2=chipView.getOnCloseClick();
        if (function2!=null) {
            Long identifier=chipView.getIdentifier();
            String identifierStr=chipView.getIdentifierStr();
            // The callback runs only when both identifiers are non-null; if either is null, the
            // tap is ignored without error.
            if (identifier!=null && identifierStr!=null) function2.invoke(identifier, identifierStr);
        }
    }
}
