/*
 * Describes one full-width booking row for an Epoxy list. A controller fills the model through
 * chained setters, and Epoxy builds a BookingSummaryView in code and copies the model's fields
 * onto it at bind time. Each setter calls onMutation before writing, and handlePreBind and
 * handlePostBind report a model that changed after it was added to a controller or during a bind.
 * equals and hashCode cover every field, and the bind that receives the previous model pushes only
 * the fields that differ onto a reused view. The name and the three labels are stored as string
 * data and turned into text against the view's context only when bound.
 */
package app.ui.rows;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.StringRes;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

import java.util.Date;

/**
 * Boxed fields start as null and stay null until their setter runs, and bind hands that null to
 * the view as it is.
 */
public final class BookingInfoViewModel extends EpoxyModel<BookingSummaryView> implements GeneratedModel<BookingSummaryView> {
  public Long bookingId_Long = null;

  public Date fromDate_Date = null;

  public Date toDate_Date = null;

  public Integer personCount_Integer = null;

  public String referenceId_String = null;

  public Double firstAmount_Double = null;

  public Double secondAmount_Double = null;

  public Double thirdAmount_Double = null;

  /**
   * The four text attributes are final and created here, so they are never null and the setters
   * change their content in place through setValue. As a result, the null branches in equals,
   * hashCode and the diffing bind never run for them.
   */
  public final StringAttributeData name_StringAttributeData = new StringAttributeData(0);

  public final StringAttributeData firstLabel_StringAttributeData = new StringAttributeData(0);

  public final StringAttributeData secondLabel_StringAttributeData = new StringAttributeData(0);

  public final StringAttributeData thirdLabel_StringAttributeData = new StringAttributeData(0);

  /**
   * Pushes every field onto the view, nulls included, so a reused view keeps nothing from the
   * model it showed before. The name and labels become Strings here, through the view's context,
   * so the model itself holds only resource data.
   */
  @Override
  public void bind(BookingSummaryView view) {
    view.setToDate(toDate_Date);
    view.setReferenceId(referenceId_String);
    view.setName(name_StringAttributeData.toString(view.getContext()));
    view.setFromDate(fromDate_Date);
    view.setThirdLabel(thirdLabel_StringAttributeData.toString(view.getContext()));
    view.setThirdAmount(thirdAmount_Double);
    view.setSecondLabel(secondLabel_StringAttributeData.toString(view.getContext()));
    view.setBookingId(bookingId_Long);
    view.setPersonCount(personCount_Integer);
    view.setFirstAmount(firstAmount_Double);
    view.setSecondAmount(secondAmount_Double);
    view.setFirstLabel(firstLabel_StringAttributeData.toString(view.getContext()));
  }

  /**
   * When the previous model on this view is also a BookingInfoViewModel, each field gets a
   * null-safe comparison, where two nulls count as equal, and only changed fields are set. For
   * example, if only personCount went from 2 to 3, setPersonCount is the single call made. Any
   * other previous model falls back to the full bind.
   */
  @Override
  public void bind(BookingSummaryView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof BookingInfoViewModel)) {
      bind(view);
      return;
    }
    BookingInfoViewModel that = (BookingInfoViewModel) previousModel;
    if (toDate_Date != null ? !toDate_Date.equals(that.toDate_Date) : that.toDate_Date != null) {
      view.setToDate(toDate_Date);
    }
    if (referenceId_String != null ? !referenceId_String.equals(that.referenceId_String) : that.referenceId_String != null) {
      view.setReferenceId(referenceId_String);
    }
    if (name_StringAttributeData != null ? !name_StringAttributeData.equals(that.name_StringAttributeData) : that.name_StringAttributeData != null) {
      view.setName(name_StringAttributeData.toString(view.getContext()));
    }
    if (fromDate_Date != null ? !fromDate_Date.equals(that.fromDate_Date) : that.fromDate_Date != null) {
      view.setFromDate(fromDate_Date);
    }
    if (thirdLabel_StringAttributeData != null ? !thirdLabel_StringAttributeData.equals(that.thirdLabel_StringAttributeData) : that.thirdLabel_StringAttributeData != null) {
      view.setThirdLabel(thirdLabel_StringAttributeData.toString(view.getContext()));
    }
    if (thirdAmount_Double != null ? !thirdAmount_Double.equals(that.thirdAmount_Double) : that.thirdAmount_Double != null) {
      view.setThirdAmount(thirdAmount_Double);
    }
    if (secondLabel_StringAttributeData != null ? !secondLabel_StringAttributeData.equals(that.secondLabel_StringAttributeData) : that.secondLabel_StringAttributeData != null) {
      view.setSecondLabel(secondLabel_StringAttributeData.toString(view.getContext()));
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
      view.setFirstLabel(firstLabel_StringAttributeData.toString(view.getContext()));
    }
  }

  /**
   * Returns the whole span count, so in a grid the row fills every column; with a width of 4 it
   * returns 4.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  /**
   * No layout resource exists for this row because buildView creates the view in code, so asking
   * for a layout throws UnsupportedOperationException.
   */
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Creates the view with the parent's context, as wide as the parent and as tall as its content,
   * using margin-capable layout params.
   */
  @Override
  public View buildView(ViewGroup parent) {
    BookingSummaryView view = new BookingSummaryView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Only the reference id is cleared when the view is released; every other value stays on the
   * view until the next bind overwrites it.
   */
  @Override
  public void unbind(BookingSummaryView view) {
    view.setReferenceId(null);
  }

  /**
   * Runs after bind and reports, with the row's position, any change to the model made during the
   * bind call. The check works only because every setter calls onMutation before writing.
   */
  @Override
  public void handlePostBind(BookingSummaryView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs the same check before binding, catching writes made between adding the model to a
   * controller and binding it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, BookingSummaryView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets the id through the base class and returns this model so calls can continue on it.
   */
  @Override
  public EpoxyModel<BookingSummaryView> id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The base addTo runs first, then addWithDebugValidation with the same controller.
   */
  @Override
  public void addTo(EpoxyController collector) {
    super.addTo(collector);
    addWithDebugValidation(collector);
  }

  /**
   * Two models are equal only when the other is a BookingInfoViewModel that passes the base equals
   * and matches all twelve fields by null-safe comparison. A field left out here would not count
   * as a change when it alone differs.
   */
  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BookingInfoViewModel)) {
      return false;
    }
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

  /**
   * Mixes the same twelve fields that equals compares, in the same order, so equal models give
   * equal hashes, and a null boxed field adds 0. The base hash is multiplied by 31^5 and then by
   * 31 once more for each of the eleven later fields, reaching a factor of 31^16, with int
   * overflow wrapping.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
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

  /**
   * Lists every field, then appends the base class's own string.
   */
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

  // The setters that the factor's controller (FactorController) calls.
  public BookingInfoViewModel bookingId(Long bookingId) {
    // onMutation runs before the write so that a change made after the model was added can be
    // detected. Every setter below keeps the same order.
    onMutation();
    this.bookingId_Long = bookingId;
    return this;
  }

  public BookingInfoViewModel fromDate(Date fromDate) {
    onMutation();
    this.fromDate_Date = fromDate;
    return this;
  }

  public BookingInfoViewModel toDate(Date toDate) {
    onMutation();
    this.toDate_Date = toDate;
    return this;
  }

  public BookingInfoViewModel personCount(Integer personCount) {
    onMutation();
    this.personCount_Integer = personCount;
    return this;
  }

  public BookingInfoViewModel referenceId(String referenceId) {
    onMutation();
    this.referenceId_String = referenceId;
    return this;
  }

  /** The name's line: the string [stringRes] formatted with [formatArgs]. */
  public BookingInfoViewModel nameText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    // The resource id and formatArgs are stored together, and the formatted text is produced only
    // when bind resolves it against the view's context.
    this.name_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public BookingInfoViewModel firstLabel(@StringRes int stringRes) {
    onMutation();
    // A label takes only a resource id, with no format arguments, unlike nameText.
    this.firstLabel_StringAttributeData.setValue(stringRes);
    return this;
  }

  public BookingInfoViewModel firstAmount(Double firstAmount) {
    onMutation();
    this.firstAmount_Double = firstAmount;
    return this;
  }

  public BookingInfoViewModel secondLabel(@StringRes int stringRes) {
    onMutation();
    this.secondLabel_StringAttributeData.setValue(stringRes);
    return this;
  }

  public BookingInfoViewModel secondAmount(Double secondAmount) {
    onMutation();
    this.secondAmount_Double = secondAmount;
    return this;
  }

  public BookingInfoViewModel thirdLabel(@StringRes int stringRes) {
    onMutation();
    this.thirdLabel_StringAttributeData.setValue(stringRes);
    return this;
  }

  public BookingInfoViewModel thirdAmount(Double thirdAmount) {
    onMutation();
    this.thirdAmount_Double = thirdAmount;
    return this;
  }
}
