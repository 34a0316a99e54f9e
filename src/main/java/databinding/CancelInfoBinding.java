/*
 * Binds the two text views of the cancel-info layout under a given root view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ir.cyvimex.app.R;

/** View binding of res/layout/view_cancel_info.xml: a booking's nights and its cancelled nights (CancelInfoView). */
public final class CancelInfoBinding implements ViewBinding {
    public final View root;
    public final TextView totalNightsText;
    public final TextView cancelledNightsText;

    private CancelInfoBinding(View root, TextView totalNightsText, TextView cancelledNightsText) {
        this.root = root;
        this.totalNightsText = totalNightsText;
        this.cancelledNightsText = cancelledNightsText;
    }

    @Override
    public View getRoot() {
        // Returns the view passed to bind, not a child.
        return root;
    }

    /**
     * Looks both children up by id under root. Results are stored without a null check, so a
     * layout lacking either id leaves that field null.
     */
    public static CancelInfoBinding bind(View root) {
        return new CancelInfoBinding(root, root.findViewById(R.id.totalNightsText), root.findViewById(R.id.cancelledNightsText));
    }
}
