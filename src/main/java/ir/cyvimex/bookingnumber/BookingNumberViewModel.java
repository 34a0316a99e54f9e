package ir.cyvimex.bookingnumber;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

import java.util.BitSet;

/**
 * Epoxy model for a BookingNumberView built in code rather than inflated from a layout.
 * bookingCode must be assigned, as bit 0 of assignedFields, before c is called.
 */
public class BookingNumberViewModel extends v_2 implements E_2<BookingNumberView> {
  public String bookingCode;
  public long roomId = 0;

  public BookingNumberViewModel() {
    super();
  }

  @Override
  public View j(final ViewGroup parent) {
    View view = new BookingNumberView(parent.getContext());
    // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void g(Object object) {
    BookingNumberView view = (BookingNumberView) object;
    view.setBookingCode(bookingCode);
    view.setRoomId(roomId);
  }

  @Override
  public void h(Object object, v_2 previousModel) {
    BookingNumberView view = (BookingNumberView) object;
    // With no previous model of this type, both fields are pushed to the view.
    if(!(previousModel instanceof BookingNumberViewModel)) {
      view.setBookingCode(bookingCode);
      view.setRoomId(roomId);
      return;
    }
    BookingNumberViewModel that = (BookingNumberViewModel) previousModel;
    // A null-safe comparison. Only fields that differ from the previous model are pushed to the
    // view again.
    if(bookingCode != null ? !bookingCode.equals(that.bookingCode) : that.bookingCode != null) {
      view.setBookingCode(bookingCode);
    }
    if(roomId != that.roomId) {
      view.setRoomId(roomId);
    } 
  }

  public void w(Object object) {
    BookingNumberView view = (BookingNumberView) object;
  }

  public void a(int position, Object object) {
    BookingNumberView view = (BookingNumberView) object;
    x(position, "The model was changed during the bind call.");
    view.g();
  }

  public void b(int position, Object object) {
    BookingNumberView view = (BookingNumberView) object;
    x(position, "The model was changed between being added to the controller and being bound.");
  }

  public int l(int width, int height, int position) {
    return width;
  }

  @Override
  public final int k() {
    // Always throws, because j builds the view in code and there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int m() {
    return 0;
  }

  @Override
  public v_2 n(long id) {
    super.n(id);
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
  public void c(q_2 controller) {
    controller.addInternal(this);
    d(controller);
    // This check runs after addInternal and d, so a model missing bookingCode has already been
    // added when the exception is thrown.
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
    // Compares the same two fields that h compares, after super.equals.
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
    // Folds the 64-bit roomId into 32 bits by XORing its high and low halves.
    result = 31 * result + (int) (roomId ^ (roomId >>> 32));
    return result;
  }

  /**
   * Two bits are allocated, and c checks only bit 0.
   */
  public final BitSet assignedFields = new BitSet(2);
 }
