package core.app.discounting.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import ir.cyvimex.widget.OtgButton;

/** View binding of res/layout/discounting_action_fill.xml, whose root is the button (written: it stands nowhere). */
public final class ActionBinding implements ViewBinding {
    private final OtgButton rootView;
    public final OtgButton btnSubmit;

    public ActionBinding(OtgButton rootView, OtgButton btnSubmit) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
