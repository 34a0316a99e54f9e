/*
 * Uses one target for three unrelated callbacks: a load-more forward to a FavoriteController, a
 * Retrofit conversion through a wrapped Converter, and a support forward to a ProfileController.
 * There is no kind field, so an instance serves only the callback whose cast matches its target.
 */
package app.listeners;

import android.view.View;

import app.ui2.FixedHeightView;
import app.ui2.SpaceViewModel_;

import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.v_2;

import ir.cyvimex.favorite.FavoriteController;
import ir.cyvimex.profile.ProfileController;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import ui.views.ActionItemView;
import ui.views.ProfileItemViewModel_;

public final class ResponseConverterCallbacks implements S_2, Converter, U_2 {
    public final Object target;

    public ResponseConverterCallbacks(Object target) {
        this.target = target;
    }

    @Override // com.airbnb.epoxy.S_2
    public final void a(SpaceViewModel_ spaceViewModel_, Object view, int position) {
        FixedHeightView fixedHeightView = (FixedHeightView) view;
        FavoriteController.loadMoreClick((FavoriteController) this.target, spaceViewModel_, fixedHeightView, position);
    }

    @Override // retrofit2.Converter
    public final Object convert(Object value) throws IOException {
        // The value must be a ResponseBody. Any IOException raised while converting propagates to
        // the caller of convert.
        return ir.dorravo.p.n.a_2.a((Converter) this.target, (ResponseBody) value);
    }

    @Override
    public final void d(v_2 model, Object parent, View view, int position) {
        ActionItemView actionItemView = (ActionItemView) parent;
        ProfileController.onSupportClick((ProfileController) this.target, (ProfileItemViewModel_) model, actionItemView, view, position);
    }
}
