/*
 * Routes four unrelated callbacks through one stored target: a serializer lookup, an Epoxy city
 * click forwarded to CityController, a double-to-double function built from the target's fields,
 * and directory creation. The target's runtime class decides which of these may be called; any
 * other method throws ClassCastException.
 */
package app.citypicker.di;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import io.sentry.util.g_2;

import ir.cyvimex.citypickers.citypicker.CityController;

import java.io.File;

import s0.i_2;
import s0.o_2;

import ui.epoxy.models.CityItemModel;
import ui.epoxy.models.SimpleItemViewModel;

// Shared callback class; each interface method reads the target as its own type.
public final class CityPickerDelegate implements OnModelClickListener, io.sentry.util.runtime.a_2.a_3, g_2.a_2, i_2 {

    public final Object target;

    public CityPickerDelegate(Object obj) {
        this.target = obj;
    }

    @Override // io.sentry.util.runtime.a_2.a_3
    public Object b() {
        return ((io.sentry.cache.b_2) this.target).a.getSerializer();
    }

    @Override // com.airbnb.epoxy.OnModelClickListener
    public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        CityController.onCityClick((CityController) this.target, (SimpleItemViewModel) model, (CityItemModel) parentView, clickedView, position);
    }

    @Override // s0.i_2
    public double e(double value) {
        o_2 colorSpace = (o_2) this.target;
        return og.g_2.n(colorSpace.k.e(value), colorSpace.e, colorSpace.f);
    }

    @Override // io.sentry.util.g_2.a_2
    public Object run() {
        // mkdirs also creates missing parents and yields false when the directory already exists,
        // so false alone does not mean creation failed.
        return Boolean.valueOf(((File) this.target).mkdirs());
    }
}
