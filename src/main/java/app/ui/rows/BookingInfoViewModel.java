package app.ui.rows;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.W_2;
import com.airbnb.epoxy.q_2;
import com.airbnb.epoxy.v_2;

import java.util.Date;

/**
 * Binds twelve booking values to a BookingSummaryView. Every value must appear in g, h, equals and
 * hashCode alike. If one of them skips a value, changes to that value are missed there.
 */
public final class BookingInfoViewModel extends v_2<BookingSummaryView> implements E_2<BookingSummaryView> {
  public Long bookingId_Long = null;

  public Date fromDate_Date = null;

  public Date toDate_Date = null;

  public Integer personCount_Integer = null;

  public String referenceId_String = null;

  /**
   * The amounts are compared with Double.equals in h and equals. So 0.0 and -0.0 count as
   * different and re-set the view, while two NaN values count as equal.
   */
  public Double firstAmount_Double = null;

  public Double secondAmount_Double = null;

  public Double thirdAmount_Double = null;

  /**
   * These four fields are final and always set, so the null branches on them in h, equals and
   * hashCode never run.
   */
  public final W_2 name_StringAttributeData = new W_2(0);

  public final W_2 firstLabel_StringAttributeData = new W_2(0);

  public final W_2 secondLabel_StringAttributeData = new W_2(0);

  public final W_2 thirdLabel_StringAttributeData = new W_2(0);

  @Override
  public void g(BookingSummaryView view) {
    view.setToDate(toDate_Date);
    view.setReferenceId(referenceId_String);
    view.setName(name_StringAttributeData.c(view.getContext()));
    view.setFromDate(fromDate_Date);
    view.setThirdLabel(thirdLabel_StringAttributeData.c(view.getContext()));
    view.setThirdAmount(thirdAmount_Double);
    view.setSecondLabel(secondLabel_StringAttributeData.c(view.getContext()));
    view.setBookingId(bookingId_Long);
    view.setPersonCount(personCount_Integer);
    view.setFirstAmount(firstAmount_Double);
    view.setSecondAmount(secondAmount_Double);
    view.setFirstLabel(firstLabel_StringAttributeData.c(view.getContext()));
  }

  @Override
  public void h(BookingSummaryView view, v_2 previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is pushed.
    if (!(previousModel instanceof BookingInfoViewModel)) {
      g(view);
      return;
    }
    BookingInfoViewModel that = (BookingInfoViewModel) previousModel;
    // Each value is pushed only when it differs from the previous model under null-safe equals,
    // and null against null is no change. Date equality goes by millisecond time, so a Date
    // instance shared by both models and changed in place compares equal and is not pushed.
    if (toDate_Date != null ? !toDate_Date.equals(that.toDate_Date) : that.toDate_Date != null) {
      view.setToDate(toDate_Date);
    }
    if (referenceId_String != null ? !referenceId_String.equals(that.referenceId_String) : that.referenceId_String != null) {
      view.setReferenceId(referenceId_String);
    }
    if (name_StringAttributeData != null ? !name_StringAttributeData.equals(that.name_StringAttributeData) : that.name_StringAttributeData != null) {
      view.setName(name_StringAttributeData.c(view.getContext()));
    }
    if (fromDate_Date != null ? !fromDate_Date.equals(that.fromDate_Date) : that.fromDate_Date != null) {
      view.setFromDate(fromDate_Date);
    }
    if (thirdLabel_StringAttributeData != null ? !thirdLabel_StringAttributeData.equals(that.thirdLabel_StringAttributeData) : that.thirdLabel_StringAttributeData != null) {
      view.setThirdLabel(thirdLabel_StringAttributeData.c(view.getContext()));
    }
    if (thirdAmount_Double != null ? !thirdAmount_Double.equals(that.thirdAmount_Double) : that.thirdAmount_Double != null) {
      view.setThirdAmount(thirdAmount_Double);
    }
    if (secondLabel_StringAttributeData != null ? !secondLabel_StringAttributeData.equals(that.secondLabel_StringAttributeData) : that.secondLabel_StringAttributeData != null) {
      view.setSecondLabel(secondLabel_StringAttributeData.c(view.getContext()));
    }
    if (bookingId_Long != null ? !bookingId_Long.equals(that.bookingId_Long) : that.bookingId_Long != null) {
      view.setBookingId(bookingId_Long);
    }
    if (personCount_Integer != null ? !personCount_Integer.equals(that.personCount_Integer) : that.personCount_Integer != null) {
      view.setPersonCount(personCount_Integer);
    }
    if (firstAmount_Double != null ? !firstAmount_Double.equals(that.firstAmount_Double) : that.firstAmount_Double != null) {
      view.setFirstAmount(firstAmount_Double);
    }
    if (secondAmount_Double != null ? !secondAmount_Double.equals(that.secondAmount_Double) : that.secondAmount_Double != null) {
      view.setSecondAmount(secondAmount_Double);
    }
    if (firstLabel_StringAttributeData != null ? !firstLabel_StringAttributeData.equals(that.firstLabel_StringAttributeData) : that.firstLabel_StringAttributeData != null) {
      view.setFirstLabel(firstLabel_StringAttributeData.c(view.getContext()));
    }
  }

  @Override
  public int l(int width, int height, int position) {
    return width;
  }

  @Override
  public int k() {
    // The view is built in code by j, so there is no layout resource to return. Calling this
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int m() {
    return 0;
  }

  @Override
  public View j(ViewGroup parent) {
    BookingSummaryView view = new BookingSummaryView(parent.getContext());
    // The width fills the parent and the height follows the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void w(BookingSummaryView view) {
    // Only the reference id is cleared on unbind. Every other value stays on the view until a
    // later bind writes over it.
    view.setReferenceId(null);
  }

  @Override
  public void a(int position, BookingSummaryView object) {
    x(position, "The model was changed during the bind call.");
  }

  @Override
  public void b(int position, BookingSummaryView object) {
    x(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public v_2 n(long id) {
    // Returns this so calls can keep chaining on the same model.
    super.n(id);
    return this;
  }

  @Override
  public void c(q_2 collector) {
    collector.addInternal(this);
    d(collector);
  }

  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BookingInfoViewModel)) {
      return false;
    }
    // Superclass state is compared before any field, so two models with equal fields can still be
    // unequal.
    if (!super.equals(o)) {
      return false;
    }
    BookingInfoViewModel that = (BookingInfoViewModel) o;
    if (bookingId_Long != null ? !bookingId_Long.equals(that.bookingId_Long) : that.bookingId_Long != null) {
      return false;
    }
    if (fromDate_Date != null ? !fromDate_Date.equals(that.fromDate_Date) : that.fromDate_Date != null) {
      return false;
    }
    if (toDate_Date != null ? !toDate_Date.equals(that.toDate_Date) : that.toDate_Date != null) {
      return false;
    }
    if (personCount_Integer != null ? !personCount_Integer.equals(that.personCount_Integer) : that.personCount_Integer != null) {
      return false;
    }
    if (referenceId_String != null ? !referenceId_String.equals(that.referenceId_String) : that.referenceId_String != null) {
      return false;
    }
    if (firstAmount_Double != null ? !firstAmount_Double.equals(that.firstAmount_Double) : that.firstAmount_Double != null) {
      return false;
    }
    if (secondAmount_Double != null ? !secondAmount_Double.equals(that.secondAmount_Double) : that.secondAmount_Double != null) {
      return false;
    }
    if (thirdAmount_Double != null ? !thirdAmount_Double.equals(that.thirdAmount_Double) : that.thirdAmount_Double != null) {
      return false;
    }
    if (name_StringAttributeData != null ? !name_StringAttributeData.equals(that.name_StringAttributeData) : that.name_StringAttributeData != null) {
      return false;
    }
    if (firstLabel_StringAttributeData != null ? !firstLabel_StringAttributeData.equals(that.firstLabel_StringAttributeData) : that.firstLabel_StringAttributeData != null) {
      return false;
    }
    if (secondLabel_StringAttributeData != null ? !secondLabel_StringAttributeData.equals(that.secondLabel_StringAttributeData) : that.secondLabel_StringAttributeData != null) {
      return false;
    }
    if (thirdLabel_StringAttributeData != null ? !thirdLabel_StringAttributeData.equals(that.thirdLabel_StringAttributeData) : that.thirdLabel_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The first field is added without a multiply because the seed already carries 31^5. The
    // multiplications overflow int and wrap, which keeps the hash consistent. Example: a super
    // hash of 1 gives a seed of 28629151.
    result = result + (bookingId_Long != null ? bookingId_Long.hashCode() : 0);
    result = 31 * result + (fromDate_Date != null ? fromDate_Date.hashCode() : 0);
    result = 31 * result + (toDate_Date != null ? toDate_Date.hashCode() : 0);
    result = 31 * result + (personCount_Integer != null ? personCount_Integer.hashCode() : 0);
    result = 31 * result + (referenceId_String != null ? referenceId_String.hashCode() : 0);
    result = 31 * result + (firstAmount_Double != null ? firstAmount_Double.hashCode() : 0);
    result = 31 * result + (secondAmount_Double != null ? secondAmount_Double.hashCode() : 0);
    result = 31 * result + (thirdAmount_Double != null ? thirdAmount_Double.hashCode() : 0);
    result = 31 * result + (name_StringAttributeData != null ? name_StringAttributeData.hashCode() : 0);
    result = 31 * result + (firstLabel_StringAttributeData != null ? firstLabel_StringAttributeData.hashCode() : 0);
    result = 31 * result + (secondLabel_StringAttributeData != null ? secondLabel_StringAttributeData.hashCode() : 0);
    result = 31 * result + (thirdLabel_StringAttributeData != null ? thirdLabel_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BookingInfoViewModel_{" +
        "bookingId_Long=" + bookingId_Long +
        ", fromDate_Date=" + fromDate_Date +
        ", toDate_Date=" + toDate_Date +
        ", personCount_Integer=" + personCount_Integer +
        ", referenceId_String=" + referenceId_String +
        ", firstAmount_Double=" + firstAmount_Double +
        ", secondAmount_Double=" + secondAmount_Double +
        ", thirdAmount_Double=" + thirdAmount_Double +
        ", name_StringAttributeData=" + name_StringAttributeData +
        ", firstLabel_StringAttributeData=" + firstLabel_StringAttributeData +
        ", secondLabel_StringAttributeData=" + secondLabel_StringAttributeData +
        ", thirdLabel_StringAttributeData=" + thirdLabel_StringAttributeData +
        "}" + super.toString();
  }
}
