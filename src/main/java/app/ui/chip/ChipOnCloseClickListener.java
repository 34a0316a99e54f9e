package app.ui.chip;

import android.view.View;

import functions.Function2;

public final class ChipOnCloseClickListener implements View.OnClickListener {
    public final ChipView chipView;

    public ChipOnCloseClickListener(ChipView chipView) {
        this.chipView=chipView;
    }

    @Override
    public final void onClick(View view) {
        ChipView chipView=this.chipView;
        Function2 function2=chipView.onClick;
        if (function2!=null) {
            Long identifier=chipView.identifier;
            String identifierStr=chipView.identifierStr;
            function2.invoke(identifier, identifierStr);
        }
    }
}
