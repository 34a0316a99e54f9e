/*
 * One click listener class serves several screens: kind picks the action when the click happens,
 * and payload is the object it acts on. The payload must have the type its kind casts to, or a
 * ClassCastException follows. Any kind other than 0, 1 or 2 takes the default branch.
 */
package app.ui.lambda;

import Uf.D_2;

import android.view.View;

import app.rejection.RejectionReasonView;

import imagecropper.ImageCropperFragment;

import ir.cyvimex.bankaccount.newaccount.NewAccountFragment;

public final class ClickLambda implements View.OnClickListener {
    public final int kind;

    public final Object payload;

    public ClickLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((hg.a_2) payload).invoke();
                return ;
            }
            case 1: {
                y2.c_2.a((NewAccountFragment) payload).u();
                return ;
            }
            case 2: {
                // Forwards the reason from the view's model to its listener, and does nothing when
                // no listener is set.
                RejectionReasonView reasonView = (RejectionReasonView) payload;
                RejectionReasonView.OnReasonClickedListener listener = reasonView.listener;
                if (listener != null) {
                    listener.onReasonClicked(reasonView.getModel().reason);
                }

                return ;
            }
            default: {
                ImageCropperFragment fragment = (ImageCropperFragment) payload;
                fragment.cropLauncher.a(D_2.a);
                return ;
            }
        }
    }
}
