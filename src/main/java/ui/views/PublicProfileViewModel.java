/*
 * Epoxy model for a full-width ProfileItemView driven by one required PublicProfileStateModel.
 * model() rejects null and marks the attribute as set, and addTo throws if it was never set. bind
 * passes the state model to the view when it differs by equals from the previous model's.
 * handlePostBind then reads it back to fill the binding: avatar, full name, member-since date,
 * residence, response time and rate, description and a host status badge. Empty or zero values
 * hide their text views rather than showing blank text.
 */
package ui.views;

import app.di.FormatUtils;

import com.bumptech.glide.Glide;

import kotlin.NoWhenBranchMatchedException;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.RequestBuilder;

import app.util.date.DateHelper;

import java.util.BitSet;

import databinding.ProfileItemBinding;

import kotlin.text.StringsKt;


public final class PublicProfileViewModel extends EpoxyModel implements GeneratedModel<ProfileItemView> {
    /**
     * Bit 0 records that model() was called; addTo requires it.
     */
    public final BitSet assignedAttributes = new BitSet(1);

    public PublicProfileStateModel model;

    public final PublicProfileViewModel model(PublicProfileStateModel model) {
        if (model == null) {
            throw new IllegalArgumentException("model cannot be null");
        }
        this.assignedAttributes.set(0);
        onMutation();
        this.model = model;
        return this;
    }

    @Override
    public final void handlePostBind(ProfileItemView obj, int position) {
        ProfileItemView profileItemView = obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Glide loads the profile image into the avatar and shows a fixed placeholder drawable
        // while loading.
        ProfileItemBinding binding = profileItemView.binding;
        ((RequestBuilder) Glide.with(binding.imgAvatar).load(profileItemView.getModel().getProfileImageId()).placeholder(2131165600)).into(binding.imgAvatar);
        PublicProfileStateModel model = profileItemView.getModel();
        // First and last names are joined with a single space.
        binding.tvName.setText(model.getFirstName() + " " + model.getLastName());
        TextView textView = binding.tvMemberSince;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("عضویت از ");
        // The registration date is formatted by DateHelper.formatDate and placed after a fixed
        // Persian prefix.
        sb2.append(DateHelper.INSTANCE.formatDate(profileItemView.getModel().getRegisteredDate()));
        textView.setText(sb2.toString());
        String province = profileItemView.getModel().getStateFaName();
        TextView textView2 = binding.tvResidence;
        // The residence row shows only when the state name is non-empty and the city name is
        // non-blank, so a city made of spaces also hides it.
        if (province.length() == 0 || StringsKt.isBlank(profileItemView.getModel().getCityFaName())) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setVisibility(View.VISIBLE);
            PublicProfileStateModel model2 = profileItemView.getModel();
            textView2.setText("ساکن " + model2.getStateFaName() + " - " + model2.getCityFaName());
        }
        Integer responseTime = profileItemView.getModel().getHostResponseTime();
        TextView textView3 = binding.tvResponseTime;
        // A value of zero hides the response-time row; any other value is shown localized, with a
        // unit suffix.
        if (profileItemView.getModel().getHostResponseTime() == 0) {
            textView3.setVisibility(View.GONE);
        } else {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText("زمان پاسخگویی: " + FormatUtils.formatLocalized(profileItemView.getModel().getHostResponseTime()) + " دقیقه");
        }
        Integer responseRate = profileItemView.getModel().getHostResponsesPercentage();
        TextView textView4 = binding.tvResponseRate;
        // A percentage of 0 hides the row, so a host whose actual rate is 0 shows nothing here.
        if (profileItemView.getModel().getHostResponsesPercentage() == 0) {
            textView4.setVisibility(View.GONE);
        } else {
            textView4.setVisibility(View.VISIBLE);
            textView4.setText("میزان پاسخگویی: " + FormatUtils.formatLocalized(profileItemView.getModel().getHostResponsesPercentage()) + " درصد");
        }
        String str = profileItemView.getModel().getDescription();
        TextView textView5 = binding.tvDescription;
        // An empty description falls back to a fixed string resource, so the text view is not left
        // blank.
        if (str.length() > 0) {
            textView5.setText(profileItemView.getModel().getDescription());
        } else {
            textView5.setText(profileItemView.getResources().getString(2131887382));
        }
        // Host status is read by ordinal. Ordinal 0 shows the badge, and 1 or 2 make it INVISIBLE
        // so it keeps its space in the layout. Any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = profileItemView.getModel().getHostStatus().ordinal();
        View view = binding.statusBadge.getRoot();
        if (ordinal == 0) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        if (ordinal == 1 || ordinal == 2) {
            view.setVisibility(View.INVISIBLE);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, ProfileItemView obj, int position) {
        ProfileItemView profileItemView = obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after registration: a model added without calling model() throws
        // IllegalStateException here.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublicProfileViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PublicProfileViewModel publicProfileViewModel = (PublicProfileViewModel) obj;
        publicProfileViewModel.getClass();
        PublicProfileStateModel publicProfileStateModel = this.model;
        PublicProfileStateModel publicProfileStateModel2 = publicProfileViewModel.model;
        // Equality rests entirely on PublicProfileStateModel.equals, which therefore decides when
        // the row is rebound.
        return publicProfileStateModel == null ? publicProfileStateModel2 == null : publicProfileStateModel.equals(publicProfileStateModel2);
    }

    @Override
    public final void bind(Object obj) {
        ((ProfileItemView) obj).setModel(this.model);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        ProfileItemView profileItemView = (ProfileItemView) obj;
        if (!(previousModel instanceof PublicProfileViewModel)) {
            profileItemView.setModel(this.model);
            return;
        }
        PublicProfileStateModel publicProfileStateModel = this.model;
        PublicProfileStateModel publicProfileStateModel2 = ((PublicProfileViewModel) previousModel).model;
        // When both state models are null, or equal by equals, setModel is skipped; any other pair
        // passes the new state model to the view.
        if (publicProfileStateModel != null) {
            if (publicProfileStateModel.equals(publicProfileStateModel2)) {
                return;
            }
        } else if (publicProfileStateModel2 == null) {
            return;
        }
        profileItemView.setModel(this.model);
    }

    @Override
    public final int hashCode() {
        // Parent hash times 28629151 plus the state model's hash, or plus 0 when it is null.
        int hashCode = super.hashCode() * 28629151;
        PublicProfileStateModel publicProfileStateModel = this.model;
        return hashCode + (publicProfileStateModel != null ? publicProfileStateModel.hashCode() : 0);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        ProfileItemView profileItemView = new ProfileItemView(viewGroup.getContext());
        // Created in code at full width and wrapped height; no layout resource is used.
        profileItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return profileItemView;
    }

    @Override
    public final int getDefaultLayout() {
        // This model has no layout resource, because buildView creates the view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column of a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "PublicProfileViewModel_{model_PublicProfileStateModel=" + this.model + "}" + super.toString();
    }

    /**
     * Nothing is released on unbind, since this model sets no listener.
     */
    @Override
    public final void unbind(Object obj) {
        ProfileItemView profileItemView = (ProfileItemView) obj;
    }
}
