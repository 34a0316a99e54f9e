/*
 * Click listener that forwards the held GatewayView's code, boxed as a Long, to the view's pick
 * listener.
 */
package models;

import android.view.View;

import functions.Function1;

public final class PickClickListener implements View.OnClickListener {
    public final GatewayView holder;

    public PickClickListener(GatewayView gatewayView) {
        this.holder = gatewayView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GatewayView gatewayView = this.holder;
        Function1 function1 = gatewayView.pickListener;
        // With no pick listener set, the click does nothing.
        if (function1 != null) {
            function1.invoke(Long.valueOf(gatewayView.getCode()));
        }
    }
}
