package app.ui.cancelinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import databinding.CancelInfoBinding;
import ir.cyvimex.app.R;

/**
 * A booking's nights and how many of them were cancelled (CancelInfoModel's row in the request
 * detail); the cancelled nights' line is tappable. The model writes the texts after each bind.
 */
public final class CancelInfoView extends LinearLayout {
    public final CancelInfoBinding binding;
    public int totalNights = 0;
    public int cancelledNights = 0;

    public CancelInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_cancel_info, this, true);
        binding = CancelInfoBinding.bind(this);
    }

    public void setTotalNights(int totalNights) {
        this.totalNights = totalNights;
    }

    public void setCancelledNights(int cancelledNights) {
        this.cancelledNights = cancelledNights;
    }

    public void setCancelledOnClick(View.OnClickListener listener) {
        binding.cancelledNightsText.setOnClickListener(listener);
    }
}
