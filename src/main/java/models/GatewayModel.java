package models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.listeners2.ColorResolver;
import app.common.DisplayExtensionsKt;
import itembinding.GatewayBinding;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model for a GatewayView. picked is always false; with it, only the icon URL and title are
 * stored, so only they affect equals, hashCode and diff binding.
 */
public final class GatewayModel extends EpoxyModel implements GeneratedModel<GatewayView> {

    /**
     * Five flags record which properties have been set. c requires bit 0 (icon URL) and bit 1
     * (title).
     */
    public final BitSet setFlags = new BitSet(5);

    public final boolean picked = false;

    public String iconUrl;

    public String title;

    public final GatewayModel iconUrl(String iconUrl) {
        this.setFlags.set(0);
        this.iconUrl = iconUrl;
        return this;
    }

    public final GatewayModel title(String title) {
        this.setFlags.set(1);
        this.title = title;
        return this;
    }

    @Override
    public final int l(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public final void a(int position, Object obj) {
        GatewayView gatewayView = (GatewayView) obj;
        x(position, "The model was changed during the bind call.");
        GatewayBinding gatewayBinding = gatewayView.binding;
        gatewayBinding.title.setText(gatewayView.getTitle());
        // A selected card gets a 2 dp stroke and any other gets 1 dp. The stroke color is also
        // chosen by selection state.
        gatewayView.setStrokeWidth(DisplayExtensionsKt.dpToPxInt(gatewayView.selected ? 2 : 1));
        gatewayView.setStrokeColor(ColorResolver.resolve(gatewayView.getContext(), gatewayView.selected ? 2131034384 : 2131034369));
        Context context = gatewayView.getContext();
        RequestManager requestManager = Glide.b(context).f(context);
        requestManager.n(gatewayView.getIconUrl()).B(gatewayBinding.icon);
    }

    @Override
    public final void b(int position, Object obj) {
        GatewayView gatewayView = (GatewayView) obj;
        x(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
        BitSet bitSet = this.setFlags;
        // These checks run after addInternal, so a missing icon URL or title throws with the model
        // already added to the controller.
        if (!bitSet.get(0)) {
            throw new IllegalStateException("A value is required for setIconUrl");
        }
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GatewayModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GatewayModel gatewayModel = (GatewayModel) obj;
        gatewayModel.getClass();
        // Apart from the base state, picked, the icon URL and the title are compared.
        if (this.picked != gatewayModel.picked || !Objects.equals(this.iconUrl, gatewayModel.iconUrl) || !Objects.equals(this.title, gatewayModel.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final void g(Object obj) {
        GatewayView gatewayView = (GatewayView) obj;
        // Full bind: picked, the icon URL and the title come from the model, and everything else,
        // including the pick listener, is reset to null or 0.
        gatewayView.setPicked(this.picked);
        gatewayView.setCode(0L);
        gatewayView.setIconUrl(this.iconUrl);
        gatewayView.setTitle(this.title);
        gatewayView.setPickListener(null);
    }

    @Override
    public final void h(Object obj, EpoxyModel previousModel) {
        boolean changed;
        GatewayView gatewayView = (GatewayView) obj;
        // A previous model of another type gets the full bind. Otherwise only a change in the icon
        // URL, the title or picked is pushed to the view.
        if (!(previousModel instanceof GatewayModel)) {
            gatewayView.setPicked(this.picked);
            gatewayView.setCode(0L);
            gatewayView.setIconUrl(this.iconUrl);
            gatewayView.setTitle(this.title);
            gatewayView.setPickListener(null);
            return;
        }
        GatewayModel gatewayModel = (GatewayModel) previousModel;
        if (!Objects.equals(this.iconUrl, gatewayModel.iconUrl)) {
            gatewayView.setIconUrl(this.iconUrl);
        }
        if (!Objects.equals(this.title, gatewayModel.title)) {
            gatewayView.setTitle(this.title);
        }
        boolean currentPicked = this.picked;
        if (currentPicked != gatewayModel.picked) {
            changed = true;
        } else {
            changed = false;
        }
        if (changed) {
            gatewayView.setPicked(currentPicked);
        }
    }

    @Override
    public final int hashCode() {
        int pickedHash;
        int hashCode = super.hashCode();
        if (this.picked) {
            pickedHash = 1;
        } else {
            pickedHash = 0;
        }
        // The base hash times 28629151, then the icon URL's and title's hashes, then picked adds 1
        // or 0, each step times 31. The later terms add 0 and only multiply the result by 31 twice.
        return (((((((((hashCode * 28629151) + Objects.hashCode(this.iconUrl)) * 31) + Objects.hashCode(this.title)) * 31) + pickedHash) * 31) + ((int) 0L)) * 31) + 0;
    }

    /**
     * Clearing the listener on unbind keeps a recycled view from calling the old handler.
     */
    @Override
    public final void w(Object obj) {
        ((GatewayView) obj).setPickListener(null);
    }

    @Override
    public final View j(ViewGroup viewGroup) {
        // The view is built in code with width -1 (match parent) and height -2 (wrap content).
        GatewayView gatewayView = new GatewayView(viewGroup.getContext());
        gatewayView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return gatewayView;
    }

    @Override
    public final int k() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int m() {
        return 0;
    }

    @Override
    public final EpoxyModel n(long id) {
        super.n(id);
        return this;
    }

    @Override
    public final String toString() {
        return "GatewayViewModel_{iconUrl_String=" + this.iconUrl + ", title_String=" + this.title + ", picked_Boolean=" + this.picked + ", code_Long=0}" + super.toString();
    }
}
