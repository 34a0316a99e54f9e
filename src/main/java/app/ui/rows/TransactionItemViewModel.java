/*
 * Describes one full-width label and value line shown by a LabelValueView. The title comes from a
 * string resource, the value from any CharSequence, and a nullable flag marks a bold value. The
 * model is filled through chained setters, each calling onMutation first, and Epoxy creates the
 * view in code and binds the three values onto it. equals and hashCode cover the three fields, and
 * the bind that receives the previous model sets only those that differ.
 */
package app.ui.rows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.StringRes;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public final class TransactionItemViewModel extends EpoxyModel<LabelValueView> implements GeneratedModel<LabelValueView> {
  public Boolean useBoldValue_Boolean = null;

  /**
   * Both text attributes are final and never null. title holds a resource id and value holds
   * literal text, and each becomes a String only at bind time through the view's context.
   */
  public final StringAttributeData title_StringAttributeData = new StringAttributeData(0);

  public final StringAttributeData value_StringAttributeData = new StringAttributeData(0);

  @Override
  public View buildView(ViewGroup parent) {
    LabelValueView view = new LabelValueView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Sets all three values, so a reused view shows none of its previous model's text. A null
   * useBoldValue is passed to the view unchanged.
   */
  @Override
  public void bind(LabelValueView object) {
    Context context = object.getContext();
    object.setValue(value_StringAttributeData.toString(context));
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setUseBoldValue(useBoldValue_Boolean);
  }

  /**
   * If the previous model was another type, the full set runs inline. Otherwise each field is
   * compared with the previous TransactionItemViewModel and set only on change, so flipping
   * useBoldValue from false to true calls setUseBoldValue alone.
   */
  @Override
  public void bind(LabelValueView view, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof TransactionItemViewModel)) {
      Context context = view.getContext();
      view.setValue(value_StringAttributeData.toString(context));
      view.setTitle(title_StringAttributeData.toString(view.getContext()));
      view.setUseBoldValue(useBoldValue_Boolean);
      return;
    }
    TransactionItemViewModel that = (TransactionItemViewModel) previousModel;
    if (value_StringAttributeData != null ? !value_StringAttributeData.equals(that.value_StringAttributeData) : that.value_StringAttributeData != null) {
      view.setValue(value_StringAttributeData.toString(view.getContext()));
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      view.setTitle(title_StringAttributeData.toString(view.getContext()));
    }
    if (useBoldValue_Boolean != null ? !useBoldValue_Boolean.equals(that.useBoldValue_Boolean) : that.useBoldValue_Boolean != null) {
      view.setUseBoldValue(useBoldValue_Boolean);
    }
  }

  /**
   * Returns the full span count, so the line takes a whole grid row.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  /**
   * Throws because no layout resource exists; buildView creates the view in code.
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
   * With nothing reset, a released view keeps its last title, value and bold setting until it is
   * bound again.
   */
  @Override
  public void unbind(LabelValueView view) {
    // Nothing to reset on unbind.
  }

  /**
   * This check and the one in handlePreBind report a change made after the model was added to a
   * controller, during or before bind. Both depend on each setter calling onMutation.
   */
  @Override
  public void handlePostBind(LabelValueView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LabelValueView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<LabelValueView> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController collector) {
    super.addTo(collector);
    addWithDebugValidation(collector);
  }

  /**
   * Equal only for another TransactionItemViewModel that passes the base equals and matches the
   * flag, title and value.
   */
  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransactionItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TransactionItemViewModel that = (TransactionItemViewModel) o;
    if (useBoldValue_Boolean != null ? !useBoldValue_Boolean.equals(that.useBoldValue_Boolean) : that.useBoldValue_Boolean != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (value_StringAttributeData != null ? !value_StringAttributeData.equals(that.value_StringAttributeData) : that.value_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the three fields in the order equals checks them, so equal models hash equally. The base
   * hash ends up multiplied by 31^7, and a null useBoldValue adds 0.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (useBoldValue_Boolean != null ? useBoldValue_Boolean.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (value_StringAttributeData != null ? value_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransactionItemViewModel_{" +
        "useBoldValue_Boolean=" + useBoldValue_Boolean +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", value_StringAttributeData=" + value_StringAttributeData +
        "}" + super.toString();
  }

  // The setters that TransactionGroupView's item list calls.
  public TransactionItemViewModel title(@StringRes int stringRes) {
    // Stores only the resource id; bind turns it into text.
    onMutation();
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  public TransactionItemViewModel value(CharSequence value) {
    onMutation();
    // Stores literal text rather than a resource id, yet bind still reads it through the
    // attribute's toString with the view's context.
    this.value_StringAttributeData.setValue(value);
    return this;
  }

  /**
   * Null is accepted and stored, and bind hands that null to the view.
   */
  public TransactionItemViewModel useBoldValue(Boolean useBoldValue) {
    onMutation();
    this.useBoldValue_Boolean = useBoldValue;
    return this;
  }
}
