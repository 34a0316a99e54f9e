/*
 * Epoxy model for one friend's referral card, made of a name and two progress flags. The setters
 * store the values, and bind pushes them into a card view built in code. handlePostBind then reads
 * them back from the view to set check marks, completion state and colours. The bind overload that
 * takes a previous model re-sets only the values that differ. Equality and hash cover all three
 * values, and Epoxy uses them to diff models and to detect a model changed after it was added.
 */
package app.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import androidx.core.content.ContextCompat;

import app.referral.CutoutCardBinding;
import app.referral.PointModel;
import app.referral.SignUpViewModel;

public final class FriendTicketModel
        extends EpoxyModel
        implements GeneratedModel<CutoutCardView> {
    /**
     * May stay null; equals, hashCode and the diffing bind all treat null explicitly.
     */
    public String name = null;
    /**
     * Both flags start false, which renders the card as pending until they are set.
     */
    public boolean hasRoomRegistered = false;
    public boolean hasFirstBooking = false;

    @Override
    public final void handlePostBind(CutoutCardView obj, int i) {
        CutoutCardView holder = obj;
        // Runs after bind, so the holder's getters already return this model's values; it compares
        // the model's current state with the state recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        CutoutCardBinding mainBinding = holder.getBinding();
        PointModel binding = mainBinding.pointBinding;
        binding.nameText.setText(holder.getName());
        binding.roomRegisteredCheck.setVisibility(holder.getHasRoomRegistered() ? View.VISIBLE : View.GONE);
        binding.firstBookingCheck.setVisibility(holder.getHasFirstBooking() ? View.VISIBLE : View.GONE);
        SignUpViewModel binding2 = mainBinding.signUpBinding;
        // Completion needs both flags. With room registered true and first booking false, the
        // completed view and label are GONE and the pending view is VISIBLE; only true and true
        // flips all three.
        binding2.completedView.setVisibility(holder.getHasRoomRegistered() && holder.getHasFirstBooking() ? View.VISIBLE : View.GONE);
        binding2.completedLabel.setVisibility(holder.getHasRoomRegistered() && holder.getHasFirstBooking() ? View.VISIBLE : View.GONE);
        binding2.pendingView.setVisibility(holder.getHasRoomRegistered() && holder.getHasFirstBooking() ? View.GONE : View.VISIBLE);
        // Completed and pending steps are tinted with different colours
        if (holder.getHasRoomRegistered()) {
            // A done step gets one colour on the icon and another on the text, while a pending
            // step uses a single shared colour for both.
            binding.roomRegisteredIcon.setColorFilter(ContextCompat.getColor(holder.getContext(), 2131034370));
            binding.roomRegisteredText.setTextColor(ContextCompat.getColor(holder.getContext(), 2131034358));
        } else {
            binding.roomRegisteredIcon.setColorFilter(ContextCompat.getColor(holder.getContext(), 2131034366));
            binding.roomRegisteredText.setTextColor(ContextCompat.getColor(holder.getContext(), 2131034366));
        }
        // The first-booking step follows the same rule on its own, so either step can look done
        // while the other stays pending.
        if (holder.getHasFirstBooking()) {
            binding.firstBookingIcon.setColorFilter(ContextCompat.getColor(holder.getContext(), 2131034370));
            binding.firstBookingText.setTextColor(ContextCompat.getColor(holder.getContext(), 2131034358));
        } else {
            binding.firstBookingIcon.setColorFilter(ContextCompat.getColor(holder.getContext(), 2131034366));
            binding.firstBookingText.setTextColor(ContextCompat.getColor(holder.getContext(), 2131034366));
        }
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, CutoutCardView obj, int i) {
        CutoutCardView holder = obj;
        // Runs before bind and catches a model mutated after it was added but before it reached
        // the view.
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            i
        );
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adds the model first, then records its state for the later validation checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so any request for a layout resource is an error.
        throw new UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        );
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // The first argument is the total span count, so returning it makes the card fill a whole
        // grid row.
        return i;
    }

    @Override
    public final void unbind(Object obj) {
        CutoutCardView holder = (CutoutCardView) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof FriendTicketModel)) return false;
        if (!super.equals(obj)) return false;
        FriendTicketModel that = (FriendTicketModel) obj;
        // Null-safe name check: null against a non-null name counts as different, and null against
        // null passes on to the flag checks.
        if ((name == null) != (that.name == null)) return false;
        if (name != null && !name.equals(that.name)) return false;
        if (hasRoomRegistered != that.hasRoomRegistered) return false;
        if (hasFirstBooking != that.hasFirstBooking) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (name != null ? name.hashCode() : 0);
        // Each flag adds 1 or 0, so flipping either one changes the hash and trips the change
        // validation.
        result = 31 * result + (hasRoomRegistered ? 1 : 0);
        result = 31 * result + (hasFirstBooking ? 1 : 0);
        return result;
    }

    @Override
    public final void bind(Object obj) {
        CutoutCardView holder = (CutoutCardView) obj;
        // Full bind sets all three values on the view without comparing them; handlePostBind
        // renders them afterwards.
        holder.setName(name);
        holder.setHasRoomRegistered(hasRoomRegistered);
        holder.setHasFirstBooking(hasFirstBooking);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        CutoutCardView holder = (CutoutCardView) obj;
        // A previous model of another type gives nothing to compare, so every value is set as in
        // the full bind.
        if (!(previousModel instanceof FriendTicketModel)) {
            holder.setName(name);
            holder.setHasRoomRegistered(hasRoomRegistered);
            holder.setHasFirstBooking(hasFirstBooking);
            return;
        }
        FriendTicketModel that = (FriendTicketModel) previousModel;
        // The same null-safe rule as equals decides whether the name is pushed again.
        if ((name == null) != (that.name == null) || (name != null && !name.equals(that.name))) {
            holder.setName(name);
        }
        if (hasRoomRegistered != that.hasRoomRegistered) {
            holder.setHasRoomRegistered(hasRoomRegistered);
        }
        if (hasFirstBooking != that.hasFirstBooking) {
            holder.setHasFirstBooking(hasFirstBooking);
        }
    }

    @Override
    public final String toString() {
        return "FriendTicketViewModel_{"
            + "name_String="
            + name
            + ", hasRoomRegistered_Boolean="
            + hasRoomRegistered
            + ", hasFirstBooking_Boolean="
            + hasFirstBooking
            + "}"
            + super.toString();
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View v = new CutoutCardView(viewGroup.getContext());
        // Fills the parent's width and wraps its content height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final FriendTicketModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public final FriendTicketModel name(String name) {
        // onMutation runs before each write so the library can flag a change to a model already
        // added to a controller; each setter returns this for chaining.
        onMutation();
        this.name = name;
        return this;
    }

    public final FriendTicketModel hasRoomRegistered(boolean hasRoomRegistered) {
        onMutation();
        this.hasRoomRegistered = hasRoomRegistered;
        return this;
    }

    public final FriendTicketModel hasFirstBooking(boolean hasFirstBooking) {
        onMutation();
        this.hasFirstBooking = hasFirstBooking;
        return this;
    }
}
