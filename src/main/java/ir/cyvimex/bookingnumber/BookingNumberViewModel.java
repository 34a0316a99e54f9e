/*
 * Epoxy model that builds a BookingNumberView in code and pushes a booking code and a room id into
 * it. The controller sets fields through the chaining setters, and addTo rejects the model if
 * bookingCode was never set. Binding against an earlier model of the same type updates only the
 * fields that differ. equals and hashCode cover both fields, so Epoxy's diffing notices changes to
 * either one.
 */
package ir.cyvimex.bookingnumber;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import java.util.BitSet;

public class BookingNumberViewModel extends EpoxyModel implements GeneratedModel<BookingNumberView> {
  public String bookingCode;
  /**
   * Optional; it stays 0 if roomId(long) is never called.
   */
  public long roomId = 0;

  public BookingNumberViewModel() {
    super();
  }

  @Override
  public View buildView(final ViewGroup parent) {
    View view = new BookingNumberView(parent.getContext());
    // The view fills the parent's width and wraps its content height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(Object object) {
    BookingNumberView view = (BookingNumberView) object;
    view.setBookingCode(bookingCode);
    view.setRoomId(roomId);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    BookingNumberView view = (BookingNumberView) object;
    if(!(previousModel instanceof BookingNumberViewModel)) {
      view.setBookingCode(bookingCode);
      view.setRoomId(roomId);
      return;
    }
    BookingNumberViewModel that = (BookingNumberViewModel) previousModel;
    // Two null codes count as equal. Example: the same bookingCode with roomId 5 before and 7 now
    // calls only setRoomId.
    if(bookingCode != null ? !bookingCode.equals(that.bookingCode) : that.bookingCode != null) {
      view.setBookingCode(bookingCode);
    }
    if(roomId != that.roomId) {
      view.setRoomId(roomId);
    } 
  }

  public void unbind(Object object) {
    BookingNumberView view = (BookingNumberView) object;
  }

  public void handlePostBind(BookingNumberView object, int position) {
    BookingNumberView view = object;
    // Throws if the model changed during bind; g is called only after this check passes.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.g();
  }

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BookingNumberView object, int position) {
    BookingNumberView view = object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public int getSpanSize(int width, int height, int position) {
    // Returns its first argument unchanged, which Epoxy passes as the total span count, so the
    // item fills a whole grid row.
    return width;
  }

  @Override
  public final int getDefaultLayout() {
    // buildView creates the view, so there is no layout resource and asking for one is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "BookingNumberViewModel_{"
        + "bookingCode_String=" + bookingCode
        + ", roomId_Long=" + roomId
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only bookingCode(String) sets bit 0, and a null code still counts as set.
    if(!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setBookingCode");
    }
  }

  @Override
  public boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof BookingNumberViewModel)) {
      return false;
    }
    if(!super.equals(o)) {
      return false;
    }
    BookingNumberViewModel that = (BookingNumberViewModel) o;
    if(bookingCode != null ? !bookingCode.equals(that.bookingCode) : that.bookingCode != null) {
      return false;
    }
    if(roomId != that.roomId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31^5
    result = 28629151 * result + (bookingCode != null ? bookingCode.hashCode() : 0);
    // XOR of the upper and lower 32 bits folds the long into an int; for example, roomId 5 adds 5.
    result = 31 * result + (int) (roomId ^ (roomId >>> 32));
    return result;
  }

  /**
   * Records which setters have run; only bit 0 is ever set or read.
   */
  public final BitSet assignedFields = new BitSet(2);

  // The setters that the request detail's controller (HostingDetailController) calls.
  public BookingNumberViewModel bookingCode(String bookingCode) {
    // onMutation runs before the write so Epoxy can reject a change to a model that is already
    // added.
    assignedFields.set(0);
    onMutation();
    this.bookingCode = bookingCode;
    return this;
  }

  public BookingNumberViewModel roomId(long roomId) {
    onMutation();
    this.roomId = roomId;
    return this;
  }
}
