package app.citypicker.di;

import Q1.e0_2;
import Q1.z_2;

import Uf.i_2;

import android.view.View;

import app.binding.AppBinding;
import app.compose2.PlaceholderViewModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ir.cyvimex.app.MainActivity;
import ir.cyvimex.citypickers.citypicker.CityController;
import ir.cyvimex.widget.placeholder.PlaceholderView;

/**
 * target must be a MainActivity when used as an insets listener and a CityController when used as
 * a click listener.
 */
public final class InsetsListener implements OnModelClickListener, z_2 {

    public final Object target;

    public InsetsListener(Object obj) {
        this.target = obj;
    }

    @Override // Q1.z_2
    public e0_2 a(View view, e0_2 insets) {
        int index = MainActivity.defaultIndex;
        e0_2.k_2 insetsHolder = insets.a;
        H1.f_2 systemBars = insetsHolder.f(1);
        // Bottom padding covers whichever is taller of the two bottom inset types.
        int max = Math.max(insetsHolder.f(8).d, insetsHolder.f(2).d);
        View container = ((AppBinding) ((i_2) ((MainActivity) this.target).binding).getValue()).container;
        // Horizontal padding stays as already set; only top and bottom follow the insets.
        int paddingLeft = container.getPaddingLeft();
        int paddingRight = container.getPaddingRight();
        container.setPadding(paddingLeft, systemBars.b, paddingRight, max);
        // The same insets object is returned unchanged.
        return insets;
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        CityController.onPlaceholderClick((CityController) this.target, (PlaceholderViewModel) model, (PlaceholderView) parentView, clickedView, position);
    }
}
