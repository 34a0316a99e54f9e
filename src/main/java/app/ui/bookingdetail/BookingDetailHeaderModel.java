/*
 * An Epoxy model holding three strings (cover image url, title, address) for a
 * BookingDetailHeaderView that it builds in code. Each setter records its field in requiredFlags
 * and calls onMutation; addTo throws unless all three setters ran. The one-argument bind pushes
 * every value to the view, while the two-argument bind compares against the previously bound model
 * and pushes only the values that changed. equals and hashCode cover the same three fields plus
 * the base model's state, and Epoxy uses them to decide whether a row changed.
 */
package app.ui.bookingdetail;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;

public final class BookingDetailHeaderModel
        extends EpoxyModel
        implements GeneratedModel {

    /**
     * Three bits, one per required setter; nothing here clears a bit, so once a setter has run its
     * requirement stays met.
     */
    public final BitSet requiredFlags = new BitSet(3);
    public String address;
    public String coverImageUrl;
    public String title;

    @Override
    public final void handlePostBind(Object o_0, int i_0) {
        BookingDetailHeaderView view = (BookingDetailHeaderView) o_0;

        // Runs after bind: it checks that the model was not altered while binding, then
        // afterPropsSet lets the view act with all props in place.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i_0);

        view.afterPropsSet();
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object o_0, int i_0) {
        BookingDetailHeaderView view = (BookingDetailHeaderView) o_0;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i_0);
    }

    // Bit 0 tracks the cover image url, bit 1 the title and bit 2 the address.
    @Override
    public final void addTo(EpoxyController controllerTarget) {
        EpoxyController controller = controllerTarget;
        super.addTo(controller);

        // The checks run after both add calls and go in the order address, title, cover image url,
        // so the first missing value in that order is the one reported.
        addWithDebugValidation(controller);
        BitSet flags = this.requiredFlags;

        // Example: if only title(...) was called, only bit 1 is set; bit 2 is clear, so the
        // address message is thrown first.
        if (!flags.get(2)) {
            throw new IllegalStateException("A value is required for setAddress");
        }

        if (!flags.get(1)) {
            throw new IllegalStateException("A value is required for setTitle");
        }

        if (!flags.get(0)) {
            throw new IllegalStateException("A value is required for setCoverImageUrl");
        }

        return;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (!(object instanceof BookingDetailHeaderModel)) return false;
            // A different class or differing base-model state ends the comparison before any field
            // is read.
            if (!super.equals(object)) {
                return false;
            }

            BookingDetailHeaderModel isBookingDetail = (BookingDetailHeaderModel) object;
            isBookingDetail.getClass();

            String testAddress;

            String bookingCoverImageUrl = isBookingDetail.coverImageUrl;
            String thiscoverImageUrl = coverImageUrl;

            // Each field is compared null-safely: two nulls count as equal, but a null and a
            // non-null string do not.
            if (thiscoverImageUrl != null) {
                if (!thiscoverImageUrl.equals(bookingCoverImageUrl)) return false;
            } else if (bookingCoverImageUrl != null) {
                return false;
            }

            String bookingTitle = isBookingDetail.title;
            testAddress = bookingTitle;

            bookingTitle = title;
            if (bookingTitle != null) {
                if (!bookingTitle.equals(testAddress)) return false;
            } else if (testAddress != null) {
                return false;
            }

            bookingTitle = isBookingDetail.address;
            testAddress = bookingTitle;

            bookingTitle = address;
            if (bookingTitle != null) {
                if (!bookingTitle.equals(testAddress)) return false;
            } else if (testAddress != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final void bind(Object o) {
        // Used when there is no previous model to diff against, so all three values are set
        // unconditionally.
        BookingDetailHeaderView view = (BookingDetailHeaderView) o;

        view.setAddress(address);
        view.setTitle(title);
        view.setCoverImageUrl(coverImageUrl);

        return;
    }

    // Binds only the values that differ from the previous model.
    @Override
    public final void bind(Object o_0, EpoxyModel v_0) {
        BookingDetailHeaderView view_0 = (BookingDetailHeaderView) o_0;

        // When the previous model is of another type there is nothing to diff, so every value is
        // set as in the one-argument bind.
        if (!(v_0 instanceof BookingDetailHeaderModel)) {
            view_0.setAddress(address);

            String title = this.title;
            view_0.setTitle(title);

            String coverImage = this.coverImageUrl;
            view_0.setCoverImageUrl(coverImage);
        } else {
            BookingDetailHeaderModel header_o = (BookingDetailHeaderModel)v_0;
            String prop_addr = this.address;

            String header_addr = header_o.address;

            // Example: a previous address of "A" and a new "A" leave the view alone; a previous
            // null and a new "B" call setAddress("B").
            if (prop_addr != null ?
                    !prop_addr.equals(header_addr) : header_addr != null) {
                view_0.setAddress(this.address);
            }

            String prop0 = this.title;
            String header_title = header_o.title;

            if (prop0 != null ?
                    !prop0.equals(header_title) : header_title != null) {
                view_0.setTitle(this.title);
            }

            String prop1 = this.coverImageUrl;
            String header_coverImageUrl = header_o.coverImageUrl;

            if (prop1 != null ?
                    !prop1.equals(header_coverImageUrl) : header_coverImageUrl != null) {
                view_0.setCoverImageUrl(this.coverImageUrl);
            }
        }

        return;
    }

    @Override
    public final int hashCode() {
        // Mixes the base hash with each field's hash in the order cover image url, title, address,
        // with null counting as 0. Because these are the fields equals compares, models that are
        // equal get equal hashes.
        int super0 = super.hashCode() * 28629151;

        String code0 = this.coverImageUrl;

        int coverImageHash =
                code0 != null ?
                        code0.hashCode() : 0;

        String prop1 = this.title;

        int titleHash = prop1 != null ? prop1.hashCode() : 0;

        String prop2 = this.address;

        int addressHash = prop2 != null ? prop2.hashCode() : 0;

        return ((super0 + coverImageHash) * 31
                + titleHash) * 31 + addressHash;
    }

    @Override
    public final View buildView(ViewGroup target) {
        // The view is made in code with full width and wrapping height; no layout resource is
        // used, which is why getDefaultLayout throws.
        BookingDetailHeaderView view_0
                = new BookingDetailHeaderView(target.getContext());

        ViewGroup.MarginLayoutParams params
                = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view_0.setLayoutParams(params);

        return view_0;
    }

    @Override
    public final int getDefaultLayout() {
        // Any caller that asks for a layout resource gets UnsupportedOperationException, because
        // buildView is the only way this model creates its view.
        UnsupportedOperationException thrown = new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");

        throw thrown;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the header take a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long j) {
        // Returns this so the call can be chained with the setters below.
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "BookingDetailHeaderViewModel_{coverImageUrl_String=" + coverImageUrl
                + ", title_String=" + title + ", address_String="
                + address + "}" + super.toString();
    }

    @Override
    public final void unbind(Object o) {
        BookingDetailHeaderView view_0 = (BookingDetailHeaderView) o;

        return;
    }

    // The setters that the request detail's controller (HostingDetailController) calls; the subtitle is
    // the header's address line.
    public final BookingDetailHeaderModel coverImageUrl(String coverImageUrl) {
        // The bit is set before onMutation, and the field is written last. Passing null still sets
        // the bit, so a null value satisfies the addTo check.
        requiredFlags.set(0);
        onMutation();
        this.coverImageUrl = coverImageUrl;
        return this;
    }

    public final BookingDetailHeaderModel title(String title) {
        requiredFlags.set(1);
        onMutation();
        this.title = title;
        return this;
    }

    public final BookingDetailHeaderModel subtitle(String address) {
        requiredFlags.set(2);
        onMutation();
        this.address = address;
        return this;
    }
}
